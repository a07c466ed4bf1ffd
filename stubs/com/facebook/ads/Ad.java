// Stand-in for the Audience Network SDK, which no registry serves: not the real SDK.
package com.facebook.ads;

/** What every listener callback is given: the ad object that answers. */
public interface Ad {
}
