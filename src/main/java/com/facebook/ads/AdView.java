package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.b_2;
import com.facebook.ads.internal.c_2;
import com.facebook.ads.internal.d_2;
import com.facebook.ads.internal.e_2;
import com.facebook.ads.internal.g_2;
import com.facebook.ads.internal.m.t;

public class AdView extends RelativeLayout implements Ad {
    private static final e_2 PLACEMENT_TYPE = e_2.ADS;
    private final AdSize adSize;
    private final DisplayMetrics displayMetrics;
    private AdListener adListener;
    private volatile boolean loadRequested;
    private final String placementId;
    private View adContentView;
    private b_2 adController;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);

        if (adSize == null || adSize == AdSize.INTERSTITIAL) {
            throw new IllegalArgumentException("adSize");
        }

        Context mAppContext = getContext();
        displayMetrics = mAppContext.getResources().getDisplayMetrics();

        this.adSize = adSize;
        this.placementId = placementId;

        g_2 adSizeSpec = t.a(adSize);
        adController = new b_2(context, placementId, adSizeSpec,
                com.facebook.ads.internal.l.a_2.BANNER, adSize, PLACEMENT_TYPE, 1, false);
        adController
                .a(new c_2() {
                    @Override
                    public void a() {
                        if (AdView.this.adListener != null) {
                            AdView.this.adListener.onAdClicked(AdView.this);
                        }
                    }

                    @Override
                    public void a(View view) {
                        if (view == null) {
                            throw new IllegalStateException(
                                    "Cannot present null view");
                        }

                        AdView.this.adContentView = view;

                        removeAllViews();
                        addView(AdView.this.adContentView);

                        if (AdView.this.adContentView instanceof com.facebook.ads.internal.view.b_2) {
                            t
                                    .a(AdView.this.displayMetrics,
                                            AdView.this.adContentView,
                                            adSize);
                        }
                        if (AdView.this.adListener != null) {
                            AdView.this.adListener.onAdLoaded(AdView.this);
                        }
                    }

                    @Override
                    public void a(
                            com.facebook.ads.internal.b.a_2 adEvent) {
                        if (AdView.this.adController != null) {
                            AdView.this.adController.a();
                        }
                    }

                    @Override
                    public void a(d_2 error) {
                        if (AdView.this.adListener != null) {
                            AdView.this.adListener.onError(AdView.this,
                                    error.b());
                        }
                    }

                    @Override
                    public void b() {
                        if (AdView.this.adListener != null) {
                            AdView.this.adListener.onLoggingImpression(AdView.this);
                        }
                    }
                });
    }

    private void loadAd(String bidPayload) {
        if (!loadRequested) {

            adController.a(bidPayload);

            loadRequested = true;
        } else if (adController != null) {
            adController.b(bidPayload);
        }
    }

    public void loadAd() {
        loadAd(null);
    }

    public void destroy() {
        if (adController != null) {
            adController.b();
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
        if (adContentView != null) {
            t.a(displayMetrics, adContentView, adSize);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (adController == null) {
            return;
        }

        if (visibility == VISIBLE) {
            adController.d();
        } else if (visibility == GONE) {
            adController.c();
        }
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }
}
