/*
 * Facebook interstitial ad listener for MainActivity. It shows the ad as soon as it loads, and it
 * opens View_Activity when the ad is dismissed or fails, so the user moves on either way. The
 * display, click and impression callbacks do nothing.
 */
package app.ui;

import android.content.Intent;

import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.MainActivity;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.View_Activity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialAdHandler implements InterstitialAdListener {
    public final MainActivity activity;

    public InterstitialAdHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.activity.startActivity(new Intent(this.activity, View_Activity.class));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.activity.startActivity(new Intent(this.activity, View_Activity.class));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Relies on the activity's interstitialAd field being the ad this listener is attached to.
        this.activity.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
