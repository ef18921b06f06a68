package com.facebook.ads;

import android.content.Context;
import android.view.View;

import com.facebook.ads.internal.b_2;
import com.facebook.ads.internal.c_2;
import com.facebook.ads.internal.d_2;
import com.facebook.ads.internal.e_2;
import com.facebook.ads.internal.g_2;
import com.facebook.ads.internal.m.t;

public class g implements a_2 {
    private static final e_2 a = e_2.ADS;
    private final Context b_3;
    private boolean e_3;
    private i g_3;
    private boolean f;
    private b_2 d;
    private final String c;

    public g(Context context, String placementId) {
        this.b_3 = context;
        this.c = placementId;
    }

    private void a(String adMarkup) {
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

        e adSize = e.b;
        g_2 adSizeSpec = t
                .a(e.b);

        d = new b_2(b_3, c,
                adSizeSpec, com.facebook.ads.internal.l.a_2.INTERSTITIAL, adSize, a, 1, true);
        d
                .a(new c_2() {
                    @Override
                    public void a() {
                        if (g.this.g_3 != null) {
                            g.this.g_3.d(g.this);
                        }
                    }

                    @Override
                    public void a(View view) {

                    }

                    @Override
                    public void a(
                            com.facebook.ads.internal.b.a_2 adEvent) {
                        g.this.e_3 = true;
                        if (g.this.g_3 != null) {
                            g.this.g_3
                                    .c(g.this);
                        }
                    }

                    @Override
                    public void a(d_2 error) {
                        if (g.this.g_3 != null) {
                            g.this.g_3.a(g.this,
                                    error.b());
                        }
                    }

                    @Override
                    public void b() {
                        if (g.this.g_3 != null) {
                            g.this.g_3
                                    .e(g.this);
                        }
                    }

                    @Override
                    public void c() {
                        if (g.this.g_3 != null) {
                            g.this.g_3
                                    .a(g.this);
                        }
                    }

                    @Override
                    public void d() {
                        g.this.f = false;

                        if (g.this.d != null) {
                            g.this.d.b();
                            g.this.d = null;
                        }
                        if (g.this.g_3 != null) {
                            g.this.g_3
                                    .b(g.this);
                        }
                    }
                });
        d.a(adMarkup);
    }


    public void a() {
        a((String) null);
    }

    public void a(i listener) {
        this.g_3 = listener;
    }

    public void b() {
        if (d != null) {
            d.b();
            d = null;
        }
    }

    public boolean c() {
        if (!e_3) {
            if (g_3 != null) {
                g_3
                        .a(
                                this,
                                b.e);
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
