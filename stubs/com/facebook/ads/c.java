// Stand-in for the ad SDK that the app ships (not rebuilt; see README): the ad listener.
package com.facebook.ads;

public interface c {
    /** The ad failed. */
    void a(a_2 ad, b error);

    /** The ad loaded. */
    void c(a_2 ad);

    /** The ad was clicked. */
    void d(a_2 ad);

    /** The ad made an impression. */
    void e(a_2 ad);
}
