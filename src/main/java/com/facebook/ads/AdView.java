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
    private static final e_2 a = e_2.ADS;
    private final AdSize c;
    private final DisplayMetrics b;
    private AdListener f_3;
    private volatile boolean h;
    private final String d;
    private View g;
    private b_2 e_3;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);

        if (adSize == null || adSize == AdSize.INTERSTITIAL) {
            throw new IllegalArgumentException("adSize");
        }

        Context mAppContext = getContext();
        b = mAppContext.getResources().getDisplayMetrics();

        this.c = adSize;
        this.d = placementId;

        g_2 adSizeSpec = t.a(adSize);
        e_3 = new b_2(context, placementId, adSizeSpec,
                com.facebook.ads.internal.l.a_2.BANNER, adSize, a, 1, false);
        e_3
                .a(new c_2() {
                    @Override
                    public void a() {
                        if (AdView.this.f_3 != null) {
                            AdView.this.f_3.onAdClicked(AdView.this);
                        }
                    }

                    @Override
                    public void a(View view) {
                        if (view == null) {
                            throw new IllegalStateException(
                                    "Cannot present null view");
                        }

                        AdView.this.g = view;

                        removeAllViews();
                        addView(AdView.this.g);

                        if (AdView.this.g instanceof com.facebook.ads.internal.view.b_2) {
                            t
                                    .a(AdView.this.b,
                                            AdView.this.g,
                                            adSize);
                        }
                        if (AdView.this.f_3 != null) {
                            AdView.this.f_3.onAdLoaded(AdView.this);
                        }
                    }

                    @Override
                    public void a(
                            com.facebook.ads.internal.b.a_2 adEvent) {
                        if (AdView.this.e_3 != null) {
                            AdView.this.e_3.a();
                        }
                    }

                    @Override
                    public void a(d_2 error) {
                        if (AdView.this.f_3 != null) {
                            AdView.this.f_3.onError(AdView.this,
                                    error.b());
                        }
                    }

                    @Override
                    public void b() {
                        if (AdView.this.f_3 != null) {
                            AdView.this.f_3.onLoggingImpression(AdView.this);
                        }
                    }
                });
    }

    private void loadAd(String bidPayload) {
        if (!h) {

            e_3.a(bidPayload);

            h = true;
        } else if (e_3 != null) {
            e_3.b(bidPayload);
        }
    }

    public void loadAd() {
        loadAd(null);
    }

    public void destroy() {
        if (e_3 != null) {
            e_3.b();
            e_3 = null;
        }
        removeAllViews();
        g = null;
    }

    public String getPlacementId() {
        return d;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (g != null) {
            t.a(b, g, c);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (e_3 == null) {
            return;
        }

        if (visibility == VISIBLE) {
            e_3.d();
        } else if (visibility == GONE) {
            e_3.c();
        }
    }

    public void setAdListener(AdListener listener) {
        f_3 = listener;
    }
}
