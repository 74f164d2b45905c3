// Stand-in for the ad SDK that never fills: every load fails at once with "No fill".
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad; it never loads, so show() shows nothing. */
public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> loadAdConfig) {
        loadAdConfig.noFill(this);
    }

    /** Returns whether an ad was shown: always false. */
    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
