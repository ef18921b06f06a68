// Stand-in for the ad SDK that the app ships (not rebuilt; see README): the kind of placement.
package com.facebook.ads.internal;

public enum PlacementType {
    ADS
}
