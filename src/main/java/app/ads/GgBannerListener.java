/*
 * Leaves c(), f(), d() and a() empty. b() advances ggBannerIndex through the GG banner ids, so 1
 * of 2 becomes 0.
 */
package app.ads;

public class GgBannerListener implements x6.c_2 {

    @Override
    public void c() {

    }

    @Override
    public void f() {

    }

    @Override
    public void d() {

    }

    @Override
    public void b() {
        AdManager.ggBannerIndex = (AdManager.ggBannerIndex + 1) % AdManager.adConfig.gg.bannerAd.size();
    }

    @Override
    public void a(d7.a_2 errorCast) {

    }

}
