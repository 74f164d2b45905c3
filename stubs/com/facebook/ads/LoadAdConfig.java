// Stand-in for the ad SDK that never fills: every load fails at once with "No fill".
package com.facebook.ads;

/**
 * Load settings of one ad, shared by all ad types; it is its own builder. L is the listener type
 * the ad accepts.
 */
public final class LoadAdConfig<L extends AdListener> {
    L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    /** Answers the load of ad: no fill, reported to the listener if there is one. */
    void noFill(Ad ad) {
        if (listener != null) {
            listener.onError(ad, AdError.NO_FILL);
        }
    }
}
