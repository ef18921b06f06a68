// Stand-in for the ad SDK that the app ships (not rebuilt; see README): the ad controller. There is no ad network:
// a load is handed over at once, a banner presents a placeholder view (view.BannerAdView), an interstitial
// shows a placeholder full-screen dialog with a Close button; a tap on either placeholder is a click.
package com.facebook.ads.internal;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;

public class AdController {
    private final Context context;
    private final boolean interstitial;
    private AdControllerListener listener;
    private Dialog dialog;

    public AdController(Context context, String placementId, AdSizeSpec sizeSpec, AdFormat format,
               AdSize adSize, PlacementType placementType, int adCount, boolean fullScreen) {
        this.context = context;
        this.interstitial = format == AdFormat.INTERSTITIAL;
    }

    public void setListener(AdControllerListener listener) {
        this.listener = listener;
    }

    public void loadAd(String markup) {
        if (listener != null) {
            listener.onAdLoaded(new AdEvent());
        }
    }

    /** Loads the next ad. */
    public void reloadAd(String markup) {
        loadAd(markup);
    }

    /** Starts the loaded ad: presents the banner view, or shows the interstitial. */
    public void startAd() {
        if (listener == null) {
            return;
        }
        View view = new com.facebook.ads.internal.view.BannerAdView(context);
        view.setOnClickListener(v -> listener.onAdClicked());
        if (interstitial) {
            Button close = new Button(context);
            close.setText("Close");
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            content.addView(close);
            dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(content);
            dialog.setOnDismissListener(d -> {
                if (listener != null) {
                    listener.onInterstitialDismissed();
                }
            });
            close.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            listener.onInterstitialDisplayed();
        } else {
            listener.onAdViewPresented(view);
        }
        listener.onLoggingImpression();
    }

    /** Destroys the ad: closes a shown interstitial without reporting it (the banner view is removed by its owner). */
    public void destroy() {
        listener = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Pauses the ad: the stand-in has no refresh to pause. */
    public void pause() {
    }

    /** Resumes the ad: the stand-in has no refresh to resume. */
    public void resume() {
    }
}
