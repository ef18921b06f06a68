// Stand-in for the ad SDK that the app ships (not rebuilt; see README): what a load hands over to the ad (nothing here: the stand-in loads no content).
package com.facebook.ads.internal;

public class AdEvent {
}
