// Stand-in for the Audience Network SDK, which no registry serves: not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_50(50),
        HEIGHT_100(100);

        /** Height in dp. */
        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    /** A placeholder of the type's height in place of the ad's own content. */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        // nativeBannerAd is never read here, unlike the SDK, which fills the view from that ad.
        return AdRequest.placeholder(context, type.height);
    }
}
