/*
 * Binds a c4.b_2 received by a() into a small NativeAdView inside the container, or calls the ad's
 * a() instead when the host activity is finishing. The small layout wires only media, headline,
 * call-to-action, icon and rating slots. The icon and rating views hide when their assets are
 * null.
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

public final class SmallNativeAdRenderer implements c4.b_2.c_2 {
    public final AdHostActivity activity;
    public final ViewGroup container;

    // Native ad loaded: destroy it if the activity is finishing, else bind it into the container
    @Override
    public final void a(c4.b_2 nativeAd) {
        // Checked first so nothing is inflated or added to a finishing activity's container.
        if (activity.isFinishing()) {
            nativeAd.a();
        } else {

            if (AdManager.adConfig.flashingNative) {
                // Uses the fixed _80sdp dimension instead of a caller-supplied height like the big
                // renderer.
                container.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen._80sdp);
            }

            // customNative chooses the layout; both must contain the ids looked up below, or the
            // later getter calls throw NullPointerException.
            NativeAdView adView = (NativeAdView) (AdManager.adConfig.customNative ? activity.getLayoutInflater().inflate(R.layout.ad_native_small_custom, container, false) : activity.getLayoutInflater().inflate(R.layout.ad_native_small_original, container, false));

            // No body or advertiser slot is wired here, so those assets are never shown in the
            // small view.
            adView.setMediaView((MediaView) adView.findViewById(R.id.media_view));
            adView.setHeadlineView(adView.findViewById(R.id.primary));
            adView.setCallToActionView(adView.findViewById(R.id.cta));
            adView.setIconView(adView.findViewById(R.id.icon));
            adView.setStarRatingView(adView.findViewById(R.id.rating_bar));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
            ((AppCompatButton) adView.getCallToActionView()).setText(nativeAd.d());

            // The cast assumes w80 and throws ClassCastException otherwise.
            if (((w80) nativeAd).c == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(((w80) nativeAd).c.b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.i() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.i().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(nativeAd);

            // Removing old views first leaves only this ad view in the container.
            container.removeAllViews();
            container.addView(adView);
        }
    }

    public SmallNativeAdRenderer(AdHostActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }
}
