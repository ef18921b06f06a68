// Stand-in for the ad SDK that the app ships (not rebuilt; see README): the listener of the ad controller; each event does nothing unless overridden.
package com.facebook.ads.internal;

import android.view.View;

public abstract class AdControllerListener {
    public void onAdClicked() {
    }

    public void onAdViewPresented(View view) {
    }

    public void onAdLoaded(AdEvent adEvent) {
    }

    public void onError(AdControllerError error) {
    }

    public void onLoggingImpression() {
    }

    public void onInterstitialDisplayed() {
    }

    public void onInterstitialDismissed() {
    }
}
