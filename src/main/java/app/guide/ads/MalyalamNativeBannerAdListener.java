/*
 * Renders the native banner held by MalyalamListActivity into that activity's container, reading
 * both through the activity's fields when the load callback fires. The activity must assign
 * nativeBannerAd and nativeBannerContainer before the ad finishes loading.
 */
package app.guide.ads;

import android.view.View;

import com.belneria.tipsforfreeuvideoguide.MalyalamListActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;

/**
 * Native banner listener of MalyalamListActivity: once the ad loads, its view replaces whatever the
 * activity's native container holds. Nothing is rendered on error.
 */
public class MalyalamNativeBannerAdListener implements NativeAdListener {
    /**
     * The only state this listener keeps; the ad and the container both live on this activity.
     */
    private final MalyalamListActivity activity;

    public MalyalamNativeBannerAdListener(MalyalamListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Renders the activity's stored ad with the HEIGHT_50 template, ignoring the ad argument,
        // then swaps it in as the container's only child.
        View adView = NativeBannerAdView.render(activity, activity.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50);
        activity.nativeBannerContainer.removeAllViews();
        activity.nativeBannerContainer.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
