// Stand-in for AdMob's NativeAdView: a layout that keeps the asset views it is given and the ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public MediaView mediaView;
    public View headline, body, callToAction, icon, starRating, advertiser;
    public c4.b_2 nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView v) { mediaView = v; }
    public void setHeadlineView(View v) { headline = v; }
    public void setBodyView(View v) { body = v; }
    public void setCallToActionView(View v) { callToAction = v; }
    public void setIconView(View v) { icon = v; }
    public void setStarRatingView(View v) { starRating = v; }
    public void setAdvertiserView(View v) { advertiser = v; }
    public View getHeadlineView() { return headline; }
    public View getBodyView() { return body; }
    public View getCallToActionView() { return callToAction; }
    public View getIconView() { return icon; }
    public View getStarRatingView() { return starRating; }
    public View getAdvertiserView() { return advertiser; }
    /**
     * Only stores the ad; AdMob's NativeAdView also registers it with the asset views to track
     * impressions and clicks.
     */
    public void setNativeAd(c4.b_2 ad) { nativeAd = ad; }
}
