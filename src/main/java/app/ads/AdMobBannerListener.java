/*
 * e() moves adMobBannerIndex to the next banner unit id, wrapping at the list size. c() ignores
 * errors.
 */
package app.ads;

public class AdMobBannerListener extends p3.c_2 {

    @Override
    public void c(p3.m_2 adError) {

    }

    @Override
    public void e() {
        AdManager.adMobBannerIndex = (AdManager.adMobBannerIndex + 1) % AdManager.adConfig.adMob.bannerAd.size();
    }

}
