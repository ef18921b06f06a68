// Stand-in for the ad SDK that the app ships (not rebuilt; see README): the banner ad view, a placeholder: one solid shape with the word "Ad".
package com.facebook.ads.internal.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class BannerAdView extends TextView {
    public BannerAdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x1E, 0x6F, 0xD9));
    }
}
