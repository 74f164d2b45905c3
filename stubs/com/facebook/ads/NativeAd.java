// Stand-in for the ad SDK that never fills: every load fails at once with "No fill".
package com.facebook.ads;

import android.content.Context;

/** A native ad, drawn by {@link NativeAdView#render}. */
public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
    }

    public LoadAdConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<NativeAdListener> loadAdConfig) {
        loadAdConfig.noFill(this);
    }
}
