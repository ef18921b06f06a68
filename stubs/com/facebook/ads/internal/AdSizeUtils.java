// Stand-in for the ad SDK that the app ships (not rebuilt; see README): turns ad sizes into size specs and view sizes.
package com.facebook.ads.internal;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;

public class AdSizeUtils {
    public static AdSizeSpec toSizeSpec(AdSize adSize) {
        return new AdSizeSpec(adSize.getWidth(), adSize.getHeight());
    }

    /** Sizes the ad view, in its RelativeLayout, to the ad size. */
    public static void sizeView(DisplayMetrics metrics, View view, AdSize adSize) {
        AdSizeSpec spec = toSizeSpec(adSize);
        int width = spec.width < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(spec.width * metrics.density);
        int height = Math.round(spec.height * metrics.density);
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }
}
