// Stand-in for the ad SDK that the app ships (not rebuilt; see README): the ad controller. There is no ad network:
// a load is handed over at once, a banner presents a placeholder view (view.b_2), an interstitial
// shows a placeholder full-screen dialog with a Close button; a tap on either placeholder is a click.
package com.facebook.ads.internal;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;

public class b_2 {
    private final Context context;
    private final boolean interstitial;
    private c_2 listener;
    private Dialog dialog;

    public b_2(Context context, String placementId, g_2 sizeSpec, com.facebook.ads.internal.l.a_2 format,
               AdSize adSize, e_2 placementType, int adCount, boolean fullScreen) {
        this.context = context;
        this.interstitial = format == com.facebook.ads.internal.l.a_2.INTERSTITIAL;
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(String markup) {
        if (listener != null) {
            listener.a(new com.facebook.ads.internal.b.a_2());
        }
    }

    /** Loads the next ad. */
    public void b(String markup) {
        a(markup);
    }

    /** Starts the loaded ad: presents the banner view, or shows the interstitial. */
    public void a() {
        if (listener == null) {
            return;
        }
        View view = new com.facebook.ads.internal.view.b_2(context);
        view.setOnClickListener(v -> listener.a());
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
                    listener.d();
                }
            });
            close.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            listener.c();
        } else {
            listener.a(view);
        }
        listener.b();
    }

    /** Destroys the ad: closes a shown interstitial without reporting it (the banner view is removed by its owner). */
    public void b() {
        listener = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Pauses the ad: the stand-in has no refresh to pause. */
    public void c() {
    }

    /** Resumes the ad: the stand-in has no refresh to resume. */
    public void d() {
    }
}
