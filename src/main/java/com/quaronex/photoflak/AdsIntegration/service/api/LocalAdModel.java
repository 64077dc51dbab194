/*
 * Three strings filled from the localads list. Each one stays empty when the JSON leaves it out.
 */
package com.quaronex.photoflak.AdsIntegration.service.api;

/**
 * One of the server's own (local) ads: an app to promote.
 */
public class LocalAdModel {
    public String appName = "";
    public String packageName = "";
    public String icon = "";
}
