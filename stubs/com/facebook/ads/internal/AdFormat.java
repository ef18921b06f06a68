// Stand-in for the ad SDK that the app ships (not rebuilt; see README): the ad format.
package com.facebook.ads.internal;

public enum AdFormat {
    BANNER,
    INTERSTITIAL
}
