// Stand-in for the ad SDK that never fills: every load fails at once with "No fill".
package com.facebook.ads;

/** Load events of an ad; this stand-in only ever calls onError. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
