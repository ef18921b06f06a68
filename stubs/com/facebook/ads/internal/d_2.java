// Stand-in for the ad SDK that the app ships (not rebuilt; see README): an error of the ad controller.
package com.facebook.ads.internal;

import com.facebook.ads.b;

public class d_2 {
    private final b error;

    public d_2(b error) {
        this.error = error;
    }

    /** The error as the ad listener gets it. */
    public b b() {
        return error;
    }
}
