// Stand-in for the ad SDK that the app ships (not rebuilt; see README): the type of every ad.
package com.facebook.ads;

public interface Ad {
}
