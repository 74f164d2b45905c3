// Stand-in for the ad SDK that never fills: every load fails at once with "No fill".
package com.facebook.ads;

/** Why a load failed; here always {@link #NO_FILL}. */
public final class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    private AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
