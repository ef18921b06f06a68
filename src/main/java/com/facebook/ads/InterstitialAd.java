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
    private static final e_2 a = e_2.ADS;
    private final Context b_3;
    private boolean e_3;
    private InterstitialAdListener g_3;
    private boolean f;
    private b_2 d;
    private final String c;

    public InterstitialAd(Context context, String placementId) {
        this.b_3 = context;
        this.c = placementId;
    }

    private void loadAd(String adMarkup) {
        e_3 = false;
        if (f) {
            throw new IllegalStateException(
                    "InterstitialAd cannot be loaded while being displayed. "
                            + "Make sure your adapter calls adapterListener.onInterstitialDismissed().");
        }

        if (d != null) {
            d.b();
            d = null;
        }

        AdSize adSize = AdSize.INTERSTITIAL;
        g_2 adSizeSpec = t
                .a(AdSize.INTERSTITIAL);

        d = new b_2(b_3, c,
                adSizeSpec, com.facebook.ads.internal.l.a_2.INTERSTITIAL, adSize, a, 1, true);
        d
                .a(new c_2() {
                    @Override
                    public void a() {
                        if (InterstitialAd.this.g_3 != null) {
                            InterstitialAd.this.g_3.onAdClicked(InterstitialAd.this);
                        }
                    }

                    @Override
                    public void a(View view) {

                    }

                    @Override
                    public void a(
                            com.facebook.ads.internal.b.a_2 adEvent) {
                        InterstitialAd.this.e_3 = true;
                        if (InterstitialAd.this.g_3 != null) {
                            InterstitialAd.this.g_3
                                    .onAdLoaded(InterstitialAd.this);
                        }
                    }

                    @Override
                    public void a(d_2 error) {
                        if (InterstitialAd.this.g_3 != null) {
                            InterstitialAd.this.g_3.onError(InterstitialAd.this,
                                    error.b());
                        }
                    }

                    @Override
                    public void b() {
                        if (InterstitialAd.this.g_3 != null) {
                            InterstitialAd.this.g_3
                                    .onLoggingImpression(InterstitialAd.this);
                        }
                    }

                    @Override
                    public void c() {
                        if (InterstitialAd.this.g_3 != null) {
                            InterstitialAd.this.g_3
                                    .onInterstitialDisplayed(InterstitialAd.this);
                        }
                    }

                    @Override
                    public void d() {
                        InterstitialAd.this.f = false;

                        if (InterstitialAd.this.d != null) {
                            InterstitialAd.this.d.b();
                            InterstitialAd.this.d = null;
                        }
                        if (InterstitialAd.this.g_3 != null) {
                            InterstitialAd.this.g_3
                                    .onInterstitialDismissed(InterstitialAd.this);
                        }
                    }
                });
        d.a(adMarkup);
    }


    public void loadAd() {
        loadAd((String) null);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.g_3 = listener;
    }

    public void destroy() {
        if (d != null) {
            d.b();
            d = null;
        }
    }

    public boolean show() {
        if (!e_3) {
            if (g_3 != null) {
                g_3
                        .onError(
                                this,
                                AdError.AD_NOT_LOADED);
            }
            return false;
        } else {
            d.a();

            f = true;
            e_3 = false;
            return true;
        }
    }
}
