// Stand-in for AdMob's NativeAd: e() headline, c() body, d() call to action, b() advertiser, i() rating, a() destroy.
package c4;

public abstract class b_2 {
    public abstract String e();

    public abstract String c();

    public abstract String d();

    public abstract String b();

    public abstract Double i();

    public abstract void a();

    // Stand-in for OnNativeAdLoadedListener.
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
