// Stand-in for the Audience Network SDK, which no registry serves: not the real SDK.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
