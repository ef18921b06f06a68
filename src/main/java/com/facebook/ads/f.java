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

public class f extends RelativeLayout implements a_2 {
    private static final e_2 a = e_2.ADS;
    private final e c;
    private final DisplayMetrics b;
    private c f_3;
    private volatile boolean h;
    private final String d;
    private View g;
    private b_2 e_3;

    public f(Context context, String placementId, e adSize) {
        super(context);

        if (adSize == null || adSize == e.b) {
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
                        if (f.this.f_3 != null) {
                            f.this.f_3.d(f.this);
                        }
                    }

                    @Override
                    public void a(View view) {
                        if (view == null) {
                            throw new IllegalStateException(
                                    "Cannot present null view");
                        }

                        f.this.g = view;

                        removeAllViews();
                        addView(f.this.g);

                        if (f.this.g instanceof com.facebook.ads.internal.view.b_2) {
                            t
                                    .a(f.this.b,
                                            f.this.g,
                                            adSize);
                        }
                        if (f.this.f_3 != null) {
                            f.this.f_3.c(f.this);
                        }
                    }

                    @Override
                    public void a(
                            com.facebook.ads.internal.b.a_2 adEvent) {
                        if (f.this.e_3 != null) {
                            f.this.e_3.a();
                        }
                    }

                    @Override
                    public void a(d_2 error) {
                        if (f.this.f_3 != null) {
                            f.this.f_3.a(f.this,
                                    error.b());
                        }
                    }

                    @Override
                    public void b() {
                        if (f.this.f_3 != null) {
                            f.this.f_3.e(f.this);
                        }
                    }
                });
    }

    private void a(String bidPayload) {
        if (!h) {

            e_3.a(bidPayload);

            h = true;
        } else if (e_3 != null) {
            e_3.b(bidPayload);
        }
    }

    public void a() {
        a(null);
    }

    public void b() {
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

    public void setAdListener(c listener) {
        f_3 = listener;
    }
}
