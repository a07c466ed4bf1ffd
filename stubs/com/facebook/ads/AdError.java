// Stand-in for the Audience Network SDK, which no registry serves: not the real SDK.
package com.facebook.ads;

/**
 * This stub has no error code or message, unlike the SDK's AdError with getErrorCode and
 * getErrorMessage.
 */
public class AdError {
    AdError() {
    }
}
