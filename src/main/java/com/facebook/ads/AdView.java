/*
 * Banner ad view that displays whatever content view its AdController presents. The constructor
 * builds a banner-format controller and passes its callbacks on to the app's AdListener. When the
 * controller reports a load, startAd runs; the presented view then replaces any earlier child and
 * is sized to the chosen AdSize, and only after that does the listener's onAdLoaded fire. The
 * first loadAd loads and later calls reload; window visibility pauses and resumes the controller,
 * and destroy releases it.
 */
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.AdController;
import com.facebook.ads.internal.AdControllerError;
import com.facebook.ads.internal.AdControllerListener;
import com.facebook.ads.internal.AdEvent;
import com.facebook.ads.internal.AdFormat;
import com.facebook.ads.internal.AdSizeSpec;
import com.facebook.ads.internal.AdSizeUtils;
import com.facebook.ads.internal.PlacementType;
import com.facebook.ads.internal.view.BannerAdView;

public class AdView extends RelativeLayout implements Ad {
    private static final PlacementType PLACEMENT_TYPE = PlacementType.ADS;
    private final AdSize adSize;
    private final DisplayMetrics displayMetrics;
    private AdListener adListener;
    /**
     * Set after the first loadAd so later calls take the reload path; volatile makes a write on
     * one thread visible to reads on others.
     */
    private volatile boolean loadRequested;
    private final String placementId;
    private View adContentView;
    private AdController adController;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);

        // Null and the interstitial size are rejected with IllegalArgumentException before any
        // controller is built.
        if (adSize == null || adSize == AdSize.INTERSTITIAL) {
            throw new IllegalArgumentException("adSize");
        }

        // Captured once and reused for sizing, both at presentation and on configuration changes.
        displayMetrics = getContext().getResources().getDisplayMetrics();

        this.adSize = adSize;
        this.placementId = placementId;

        AdSizeSpec adSizeSpec = AdSizeUtils.toSizeSpec(adSize);
        adController = new AdController(context, placementId, adSizeSpec,
                AdFormat.BANNER, adSize, PLACEMENT_TYPE, 1, false);
        adController
                .setListener(new AdControllerListener() {
                    @Override
                    public void onAdClicked() {
                        if (AdView.this.adListener != null) {
                            AdView.this.adListener.onAdClicked(AdView.this);
                        }
                    }

                    @Override
                    public void onAdViewPresented(View view) {
                        if (view == null) {
                            throw new IllegalStateException(
                                    "Cannot present null view");
                        }

                        AdView.this.adContentView = view;

                        // Earlier ad content is removed first, so a reload replaces the previous
                        // ad instead of stacking it.
                        removeAllViews();
                        addView(AdView.this.adContentView);

                        // Only BannerAdView content is resized to the AdSize; other presented
                        // views are added as they are.
                        if (AdView.this.adContentView instanceof BannerAdView) {
                            AdSizeUtils
                                    .sizeView(AdView.this.displayMetrics,
                                            AdView.this.adContentView,
                                            adSize);
                        }
                        // The app's onAdLoaded therefore fires at presentation, after startAd, not
                        // when the controller first reports its load.
                        if (AdView.this.adListener != null) {
                            AdView.this.adListener.onAdLoaded(AdView.this);
                        }
                    }

                    @Override
                    public void onAdLoaded(
                            AdEvent adEvent) {
                        // Checked because destroy may already have cleared the controller before
                        // this callback arrives.
                        if (AdView.this.adController != null) {
                            AdView.this.adController.startAd();
                        }
                    }

                    @Override
                    public void onError(AdControllerError error) {
                        if (AdView.this.adListener != null) {
                            AdView.this.adListener.onError(AdView.this,
                                    error.getAdError());
                        }
                    }

                    @Override
                    public void onLoggingImpression() {
                        if (AdView.this.adListener != null) {
                            AdView.this.adListener.onLoggingImpression(AdView.this);
                        }
                    }
                });
    }

    private void loadAd(String bidPayload) {
        // Example: calling loadAd() twice sends one controller load followed by one reload.
        if (!loadRequested) {

            adController.loadAd(bidPayload);

            loadRequested = true;
        } else if (adController != null) {
            adController.reloadAd(bidPayload);
        }
    }

    public void loadAd() {
        loadAd(null);
    }

    /**
     * Afterwards adController is null, so visibility changes do nothing and the reload branch of
     * loadAd is skipped; the listener stays set.
     */
    public void destroy() {
        if (adController != null) {
            adController.destroy();
            adController = null;
        }
        removeAllViews();
        adContentView = null;
    }

    public String getPlacementId() {
        return placementId;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-sizes the current content for the new configuration, such as a rotation; nothing
        // happens before any content is presented.
        if (adContentView != null) {
            AdSizeUtils.sizeView(displayMetrics, adContentView, adSize);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (adController == null) {
            return;
        }

        // INVISIBLE matches neither branch, so the controller stays paused or running as it was.
        if (visibility == VISIBLE) {
            adController.resume();
        } else if (visibility == GONE) {
            adController.pause();
        }
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }
}
