// Stand-in for AdMob's mediation adapter class (a key for network extras).
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
