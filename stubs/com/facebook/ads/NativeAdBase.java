// Stand-in for the ad SDK that never fills: every load fails at once with "No fill".
package com.facebook.ads;

/** Common part of native ads; never loaded. */
public abstract class NativeAdBase implements Ad {
    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return true;
    }

    public void destroy() {
    }
}
