// Stand-in for the ad SDK that never fills: every load fails at once with "No fill".
package com.facebook.ads;

/** Events of a native ad. */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
