/*
 * Full-screen ad wrapper that builds a fresh AdController for each load. adLoaded is set when the
 * controller reports a load and cleared when the ad is shown or a new load starts. displaying is
 * set by show and cleared on dismissal. show starts the ad only when adLoaded is true and
 * otherwise reports AD_NOT_LOADED through the listener. Loading while the ad is displayed throws,
 * and dismissal destroys the controller, so each further ad needs another loadAd call.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import com.facebook.ads.internal.AdController;
import com.facebook.ads.internal.AdControllerError;
import com.facebook.ads.internal.AdControllerListener;
import com.facebook.ads.internal.AdEvent;
import com.facebook.ads.internal.AdFormat;
import com.facebook.ads.internal.AdSizeSpec;
import com.facebook.ads.internal.AdSizeUtils;
import com.facebook.ads.internal.PlacementType;

public class InterstitialAd implements Ad {
    private static final PlacementType PLACEMENT_TYPE = PlacementType.ADS;
    private final Context context;
    private boolean adLoaded;
    private InterstitialAdListener adListener;
    private boolean displaying;
    private AdController adController;
    private final String placementId;

    /**
     * Only stores its arguments; no controller exists until loadAd, so show() before then reports
     * AD_NOT_LOADED.
     */
    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    private void loadAd(String adMarkup) {
        // Cleared first, so a show() during the new load fails instead of starting the old
        // controller, which is destroyed just below.
        adLoaded = false;
        // Guards against replacing the controller of an ad still on screen;
        // onInterstitialDismissed clears the flag.
        if (displaying) {
            throw new IllegalStateException(
                    "InterstitialAd cannot be loaded while being displayed. "
                            + "Make sure your adapter calls adapterListener.onInterstitialDismissed().");
        }

        // Each load discards the previous controller, loaded or not, and builds a new one with the
        // listener bridge below.
        if (adController != null) {
            adController.destroy();
            adController = null;
        }

        AdSize adSize = AdSize.INTERSTITIAL;
        AdSizeSpec adSizeSpec = AdSizeUtils
                .toSizeSpec(AdSize.INTERSTITIAL);

        adController = new AdController(context, placementId,
                adSizeSpec, AdFormat.INTERSTITIAL, adSize, PLACEMENT_TYPE, 1, true);
        adController
                .setListener(new AdControllerListener() {
                    @Override
                    public void onAdClicked() {
                        if (InterstitialAd.this.adListener != null) {
                            InterstitialAd.this.adListener.onAdClicked(InterstitialAd.this);
                        }
                    }

                    // Presented views are ignored here.
                    @Override
                    public void onAdViewPresented(View view) {

                    }

                    @Override
                    public void onAdLoaded(
                            AdEvent adEvent) {
                        // Set before the listener runs, so a listener that calls show() from
                        // onAdLoaded succeeds.
                        InterstitialAd.this.adLoaded = true;
                        if (InterstitialAd.this.adListener != null) {
                            InterstitialAd.this.adListener
                                    .onAdLoaded(InterstitialAd.this);
                        }
                    }

                    @Override
                    public void onError(AdControllerError error) {
                        if (InterstitialAd.this.adListener != null) {
                            InterstitialAd.this.adListener.onError(InterstitialAd.this,
                                    error.getAdError());
                        }
                    }

                    @Override
                    public void onLoggingImpression() {
                        if (InterstitialAd.this.adListener != null) {
                            InterstitialAd.this.adListener
                                    .onLoggingImpression(InterstitialAd.this);
                        }
                    }

                    @Override
                    public void onInterstitialDisplayed() {
                        if (InterstitialAd.this.adListener != null) {
                            InterstitialAd.this.adListener
                                    .onInterstitialDisplayed(InterstitialAd.this);
                        }
                    }

                    @Override
                    public void onInterstitialDismissed() {
                        // Cleared before the listener runs, so a listener that calls loadAd from
                        // onInterstitialDismissed, as MainActivity does, passes the displaying
                        // guard; the dismissed controller is destroyed first.
                        InterstitialAd.this.displaying = false;

                        if (InterstitialAd.this.adController != null) {
                            InterstitialAd.this.adController.destroy();
                            InterstitialAd.this.adController = null;
                        }
                        if (InterstitialAd.this.adListener != null) {
                            InterstitialAd.this.adListener
                                    .onInterstitialDismissed(InterstitialAd.this);
                        }
                    }
                });
        adController.loadAd(adMarkup);
    }


    public void loadAd() {
        loadAd(null);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.adListener = listener;
    }

    /**
     * Releases the controller but leaves adLoaded and the listener as they are.
     */
    public void destroy() {
        if (adController != null) {
            adController.destroy();
            adController = null;
        }
    }

    /**
     * Example: after one completed load, the first show() returns true, and a second returns false
     * with AD_NOT_LOADED until another load completes.
     */
    public boolean show() {
        if (!adLoaded) {
            if (adListener != null) {
                adListener
                        .onError(
                                this,
                                AdError.AD_NOT_LOADED);
            }
            return false;
        } else {
            adController.startAd();

            displaying = true;
            // Clearing adLoaded makes each loaded ad showable only once.
            adLoaded = false;
            return true;
        }
    }
}
