package com.facebook.ads;

import android.content.Context;
import android.view.View;

import com.facebook.ads.internal.b_2;
import com.facebook.ads.internal.c_2;
import com.facebook.ads.internal.d_2;
import com.facebook.ads.internal.e_2;
import com.facebook.ads.internal.g_2;
import com.facebook.ads.internal.m.t;

public class InterstitialAd implements Ad {
    private static final e_2 PLACEMENT_TYPE = e_2.ADS;
    private final Context context;
    private boolean adLoaded;
    private InterstitialAdListener adListener;
    private boolean displaying;
    private b_2 adController;
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    private void loadAd(String adMarkup) {
        adLoaded = false;
        if (displaying) {
            throw new IllegalStateException(
                    "InterstitialAd cannot be loaded while being displayed. "
                            + "Make sure your adapter calls adapterListener.onInterstitialDismissed().");
        }

        if (adController != null) {
            adController.b();
            adController = null;
        }

        AdSize adSize = AdSize.INTERSTITIAL;
        g_2 adSizeSpec = t
                .a(AdSize.INTERSTITIAL);

        adController = new b_2(context, placementId,
                adSizeSpec, com.facebook.ads.internal.l.a_2.INTERSTITIAL, adSize, PLACEMENT_TYPE, 1, true);
        adController
                .a(new c_2() {
                    @Override
                    public void a() {
                        if (InterstitialAd.this.adListener != null) {
                            InterstitialAd.this.adListener.onAdClicked(InterstitialAd.this);
                        }
                    }

                    @Override
                    public void a(View view) {

                    }

                    @Override
                    public void a(
                            com.facebook.ads.internal.b.a_2 adEvent) {
                        InterstitialAd.this.adLoaded = true;
                        if (InterstitialAd.this.adListener != null) {
                            InterstitialAd.this.adListener
                                    .onAdLoaded(InterstitialAd.this);
                        }
                    }

                    @Override
                    public void a(d_2 error) {
                        if (InterstitialAd.this.adListener != null) {
                            InterstitialAd.this.adListener.onError(InterstitialAd.this,
                                    error.b());
                        }
                    }

                    @Override
                    public void b() {
                        if (InterstitialAd.this.adListener != null) {
                            InterstitialAd.this.adListener
                                    .onLoggingImpression(InterstitialAd.this);
                        }
                    }

                    @Override
                    public void c() {
                        if (InterstitialAd.this.adListener != null) {
                            InterstitialAd.this.adListener
                                    .onInterstitialDisplayed(InterstitialAd.this);
                        }
                    }

                    @Override
                    public void d() {
                        InterstitialAd.this.displaying = false;

                        if (InterstitialAd.this.adController != null) {
                            InterstitialAd.this.adController.b();
                            InterstitialAd.this.adController = null;
                        }
                        if (InterstitialAd.this.adListener != null) {
                            InterstitialAd.this.adListener
                                    .onInterstitialDismissed(InterstitialAd.this);
                        }
                    }
                });
        adController.a(adMarkup);
    }


    public void loadAd() {
        loadAd((String) null);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.adListener = listener;
    }

    public void destroy() {
        if (adController != null) {
            adController.b();
            adController = null;
        }
    }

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
            adController.a();

            displaying = true;
            adLoaded = false;
            return true;
        }
    }
}
