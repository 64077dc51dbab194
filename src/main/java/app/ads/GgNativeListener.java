package app.ads;

/**
 * Empty except b(), which rotates ggNativeIndex, the same index GgNativeAdListener advances. An
 * empty list makes the modulo throw.
 */
public class GgNativeListener implements x6.c_2 {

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
        AdManager.ggNativeIndex = (AdManager.ggNativeIndex + 1) % AdManager.adConfig.gg.nativeAd.size();
    }

    @Override
    public void a(d7.a_2 errorCast) {

    }

}
