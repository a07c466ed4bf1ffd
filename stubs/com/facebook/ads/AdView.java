// Stand-in for the Audience Network SDK, which no registry serves: not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: once loaded, on a device that is online, it shows a placeholder of its height. */
public class AdView extends FrameLayout implements Ad {
    private final AdSize adSize;

    /**
     * placementId is ignored here, whereas the SDK requests ads by it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void loadAd() {
        AdRequest.post(this, () -> {
            if (AdRequest.online(getContext())) {
                removeAllViews();
                addView(AdRequest.placeholder(getContext(), adSize.height));
            }
        });
    }

    public void destroy() {
        AdRequest.cancel(this);
    }
}
