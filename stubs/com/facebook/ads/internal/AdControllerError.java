// Stand-in for the ad SDK that the app ships (not rebuilt; see README): an error of the ad controller.
package com.facebook.ads.internal;

import com.facebook.ads.AdError;

public class AdControllerError {
    private final AdError error;

    public AdControllerError(AdError error) {
        this.error = error;
    }

    public AdError getAdError() {
        return error;
    }
}
