// Stand-in for the ad SDK that never fills: every load fails at once with "No fill".
package com.facebook.ads;

/** An ad, as the listeners receive it. */
public interface Ad {
}
