// Stand-in for the ad SDK that the app ships (not rebuilt; see README): the ad listener.
package com.facebook.ads;

public interface AdListener {
    /** The ad failed. */
    void onError(Ad ad, AdError error);

    /** The ad loaded. */
    void onAdLoaded(Ad ad);

    /** The ad was clicked. */
    void onAdClicked(Ad ad);

    /** The ad made an impression. */
    void onLoggingImpression(Ad ad);
}
