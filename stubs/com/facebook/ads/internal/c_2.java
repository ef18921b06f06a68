// Stand-in for the ad SDK that the app ships (not rebuilt; see README): the listener of the ad controller; each event does nothing unless overridden.
package com.facebook.ads.internal;

import android.view.View;

public abstract class c_2 {
    /** The ad was clicked. */
    public void a() {
    }

    /** A banner presents its view. */
    public void a(View view) {
    }

    /** A load was handed over. */
    public void a(com.facebook.ads.internal.b.a_2 adEvent) {
    }

    /** The ad failed. */
    public void a(d_2 error) {
    }

    /** The ad made an impression. */
    public void b() {
    }

    /** An interstitial was displayed. */
    public void c() {
    }

    /** An interstitial was dismissed. */
    public void d() {
    }
}
