// Stand-in for the ad SDK that the app ships (not rebuilt; see README): the size an ad is asked for, in dp (width -1 fills the parent, 0 the screen).
package com.facebook.ads.internal;

public class AdSizeSpec {
    public final int width;
    public final int height;

    public AdSizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
