// Stand-in for the Audience Network SDK, which no registry serves: not the real SDK.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd implements Ad {
    private final Context context;
    private NativeAdListener listener;

    /**
     * placementId is ignored here, unlike in the SDK.
     */
    public NativeBannerAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdRequest.load(context, this, listener);
    }

    public void destroy() {
        AdRequest.cancel(this);
    }
}
