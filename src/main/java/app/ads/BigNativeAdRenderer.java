/*
 * Builds a big native ad view when a() receives a c4.b_2. It picks one of two layouts by config
 * and wires each NativeAdView asset slot to a view in that layout. It then fills the text, hides
 * the icon, rating and advertiser views when their assets are null, and replaces the container's
 * contents with the bound view.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.quaronex.photoflak.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import r4.w80;

public final class BigNativeAdRenderer implements c4.b_2.c_2 {
    public final ViewGroup container;
    public final double height;
    public final AdHostActivity activity;

    // Native ad loaded: inflate the big layout and bind the ad into the container
    @Override
    public final void a(c4.b_2 nativeAd) {
        if (AdManager.adConfig.flashingNative) {
            // With flashingNative on, the container takes the caller's height truncated from
            // double to int, so 250.7 becomes 250; otherwise its height stays as it was.
            container.getLayoutParams().height = (int) height;
        }

        // attachToRoot is false, so the container only supplies layout params; the view is added
        // at the end, after binding.
        NativeAdView adView = (NativeAdView) (AdManager.adConfig.customNative ? activity.getLayoutInflater().inflate(R.layout.ad_native_big_custom, container, false) : activity.getLayoutInflater().inflate(R.layout.ad_native_big_original, container, false));
        // Both layouts must contain these ids, or the later getter calls on the slot views throw
        // NullPointerException.
        adView.setMediaView((MediaView) adView.findViewById(R.id.media_view));
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setCallToActionView(adView.findViewById(R.id.cta));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setStarRatingView(adView.findViewById(R.id.rating_bar));
        adView.setAdvertiserView(adView.findViewById(R.id.secondary));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        ((TextView) adView.getBodyView()).setText(nativeAd.c());
        ((AppCompatButton) adView.getCallToActionView()).setText(nativeAd.d());
        // The cast assumes the concrete type w80 so its icon field c can be read; any other
        // implementation throws ClassCastException.
        w80 nativeAdAdmob = (w80) nativeAd;
        if (nativeAdAdmob.c == null) {
            // A missing asset hides its view.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdAdmob.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // A null rating hides the bar rather than showing zero stars.
        if (nativeAd.i() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.i().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
        // Clearing first leaves exactly one ad view when a() runs again for the same container.
        container.removeAllViews();
        container.addView(adView);
    }

    public BigNativeAdRenderer(ViewGroup container, double height, AdHostActivity activity) {
        this.container = container;
        this.height = height;
        this.activity = activity;
    }
}
