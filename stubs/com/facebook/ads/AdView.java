// Stand-in for the ad SDK that never fills: every load fails at once with "No fill".
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner ad: an empty frame, which takes no room. */
public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<AdListener> loadAdConfig) {
        loadAdConfig.noFill(this);
    }

    public void destroy() {
    }
}
