// Stand-in for the ad SDK that the app ships (not rebuilt; see README): an ad size in dp.
package com.facebook.ads;

public class AdSize {
    /** The interstitial: the whole screen. */
    public static final AdSize INTERSTITIAL = new AdSize(0, 0);
    /** The banner 50 dp high, as wide as its parent. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
