// Stand-in for the ad SDK that the app ships (not rebuilt; see README): an error of the ad controller.
package com.facebook.ads.internal;

import com.facebook.ads.AdError;

public class d_2 {
    private final AdError error;

    public d_2(AdError error) {
        this.error = error;
    }

    /** The error as the ad listener gets it. */
    public AdError b() {
        return error;
    }
}
