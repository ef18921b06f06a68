// Stand-in for the ad SDK that the app ships (not rebuilt; see README): turns ad sizes into size specs and view sizes.
package com.facebook.ads.internal.m;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.internal.g_2;

public class t {
    public static g_2 a(AdSize adSize) {
        return new g_2(adSize.getWidth(), adSize.getHeight());
    }

    /** Sizes the ad view, in its RelativeLayout, to the ad size. */
    public static void a(DisplayMetrics metrics, View view, AdSize adSize) {
        g_2 spec = a(adSize);
        int width = spec.width < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(spec.width * metrics.density);
        int height = Math.round(spec.height * metrics.density);
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }
}
