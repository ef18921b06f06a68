// Stand-in for the ad SDK that the app ships (not rebuilt; see README): the listener of the ad controller; each event does nothing unless overridden.
package com.facebook.ads.internal;

import android.view.View;

public abstract class AdControllerListener {
    /** The ad was clicked. */
    public void onAdClicked() {
    }

    /** A banner presents its view. */
    public void onAdViewPresented(View view) {
    }

    /** A load was handed over. */
    public void onAdLoaded(AdEvent adEvent) {
    }

    /** The ad failed. */
    public void onError(AdControllerError error) {
    }

    /** The ad made an impression. */
    public void onLoggingImpression() {
    }

    /** An interstitial was displayed. */
    public void onInterstitialDisplayed() {
    }

    /** An interstitial was dismissed. */
    public void onInterstitialDismissed() {
    }
}
