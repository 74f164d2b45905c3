// Stand-in for the ad SDK that never fills: every load fails at once with "No fill".
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Draws native ads. */
public final class NativeAdView {
    private NativeAdView() {
    }

    /** Returns an empty view; nativeAd and attributes are not used. */
    public static View render(Context context, NativeAd nativeAd, NativeAdViewAttributes attributes) {
        return new View(context);
    }
}
