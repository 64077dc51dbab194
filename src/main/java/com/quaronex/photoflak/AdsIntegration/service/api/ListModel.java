/*
 * Plain fields that Gson fills from the server's JSON by field name. Gson builds the object
 * through the no-argument constructor, so any field missing from the JSON keeps the default
 * written here.
 */
package com.quaronex.photoflak.AdsIntegration.service.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad config the server sends for this app. The defaults stand while no config has arrived:
 * no networks, so no ads.
 */
public class ListModel {
    public List<String> displayAdsOrder = new ArrayList<>();
    public boolean alternativeAds;
    public boolean displayLoader;
    public boolean allowAdDelay;
    public int adDelay;
    /**
     * Boxed, unlike the other numbers, so a JSON null can leave it null; readers must allow for
     * that.
     */
    public Integer activityCount = 1;
    public boolean initialAppOpen;
    public int forcedNative;
    public int nativeHeightPercentage;
    public boolean flashingNative;
    public boolean customNative;
    public String privacyPolicyUrl = "";
    /**
     * Both networks start with empty unit lists, so every per-network isEmpty check fails closed
     * until a config arrives.
     */
    public AdUnits adMob = new AdUnits();
    public AdUnits gg = new AdUnits();

    /**
     * One network's unit ids, each list rotated through by its index in AdManager.
     */
    public static class AdUnits {
        public List<String> appIds = new ArrayList<>();
        public List<String> appOpenId = new ArrayList<>();
        public List<String> bannerAd = new ArrayList<>();
        public List<String> interstitialAd = new ArrayList<>();
        public List<String> nativeAd = new ArrayList<>();
    }
}
