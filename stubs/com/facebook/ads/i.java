// Stand-in for the ad SDK that the app ships (not rebuilt; see README): the interstitial ad listener.
package com.facebook.ads;

public interface i extends c {
    /** The interstitial was displayed. */
    void a(a_2 ad);

    /** The interstitial was dismissed. */
    void b(a_2 ad);
}
