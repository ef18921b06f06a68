// Stand-in for the ad SDK that the app ships (not rebuilt; see README): the ad format.
package com.facebook.ads.internal.l;

public enum a_2 {
    BANNER,
    INTERSTITIAL
}
