// Stand-in for the ad SDK that the app ships (not rebuilt; see README): an ad error.
package com.facebook.ads;

public class AdError {
    /** Reported when an ad is shown before it has loaded. */
    public static final AdError AD_NOT_LOADED = new AdError("Ad was not loaded");

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
