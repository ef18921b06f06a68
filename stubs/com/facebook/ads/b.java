// Stand-in for the ad SDK that the app ships (not rebuilt; see README): an ad error.
package com.facebook.ads;

public class b {
    /** Reported when an ad is shown before it has loaded. */
    public static final b e = new b("Ad was not loaded");

    private final String message;

    public b(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
