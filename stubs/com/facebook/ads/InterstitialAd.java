// Stand-in for the Audience Network SDK, which no registry serves: not the real SDK.
package com.facebook.ads;

import android.content.Context;

/** Shows nothing full screen: show() answers as if the ad were closed at once. */
public class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener listener;

    /**
     * placementId is ignored here, unlike in the SDK.
     */
    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdRequest.load(context, this, listener);
    }

    public void show() {
        AdRequest.post(this, () -> {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        });
    }

    public void destroy() {
        AdRequest.cancel(this);
    }
}
