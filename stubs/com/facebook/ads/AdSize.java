// Stand-in for the Audience Network SDK, which no registry serves: not the real SDK.
package com.facebook.ads;

/**
 * Only BANNER_HEIGHT_50 exists here, while the SDK offers more sizes.
 */
public enum AdSize {
    BANNER_HEIGHT_50(50);

    /** Height in dp. */
    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
