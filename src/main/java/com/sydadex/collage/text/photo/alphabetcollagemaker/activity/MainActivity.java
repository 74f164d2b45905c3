/*
 * Home screen that loads a native ad into a template container and requests image permissions at
 * start. The next button loads an interstitial handled by InterstitialAdHandler. The my-photo
 * button opens My_Photo_Activity once permission is granted. Below API 33 the storage read and
 * write permissions are requested, and from API 33 READ_MEDIA_IMAGES. onAdLoaded renders the
 * native ad with the colors set in onCreate and sizes it to adHeightDp. Back shows an exit dialog,
 * and onDestroy releases both ads.
 */
package com.sydadex.collage.text.photo.alphabetcollagemaker.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.permissions.PermissionCallback;
import app.ui.InterstitialAdHandler;

import com.nabinbhandari.android.permissions.Permissions;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;

public class MainActivity extends Activity implements NativeAdListener {
   public InterstitialAd interstitialAd;
   public View adView;
   public NativeAd nativeAd;
   public ImageView nextButton;
   public ImageView myPhotoButton;
   public ViewGroup templateContainer;
   /**
    * The color fields are assigned in onCreate before the native ad load starts, so the render in
    * onAdLoaded sees them.
    */
   public int backgroundColor;
   public int buttonBorderColor;
   public int buttonColor;
   public int descriptionTextColor;
   public int titleTextColor;
   public String[] mediaPermissions = new String[] {"android.permission.READ_MEDIA_IMAGES"};
   public String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

   /**
    * Ad height in dp, converted to pixels in onAdLoaded using the system display density.
    */
   public int adHeightDp = 290;

   @Override
   public void onAdClicked(Ad ad) {
   }

   @Override
   public void onAdLoaded(Ad ad) {
      NativeAdBase loadedAd = this.nativeAd;
      // Renders only the ad object this activity requested, and only while it is loaded and not
      // invalidated. A callback for any other ad is ignored.
      if (loadedAd != null && loadedAd == ad && loadedAd.isAdLoaded() && !this.nativeAd.isAdInvalidated()) {
         // Clearing the container first means a repeated load leaves one rendered ad, not a stack.
         this.templateContainer.removeAllViews();
         NativeAdViewAttributes attributes = (new NativeAdViewAttributes()).setBackgroundColor(this.backgroundColor).setTitleTextColor(this.titleTextColor).setDescriptionTextColor(this.descriptionTextColor).setButtonBorderColor(this.buttonBorderColor).setButtonTextColor(this.buttonBorderColor).setButtonColor(this.buttonColor);
         View renderedView = NativeAdView.render(this, nativeAd, attributes);
         this.adView= renderedView;
         // The view is added with height 0 and given its real height just below.
         ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
         templateContainer.addView(renderedView, containerParams);
         View currentAdView= this.adView;
         if (currentAdView != null) {
           ViewGroup.LayoutParams layoutParams = currentAdView.getLayoutParams();
           float density = Resources.getSystem().getDisplayMetrics().density;
           // Pixels are density times dp, truncated to an int. At density 2.625, 290 dp gives
           // 761.25, stored as 761.
           layoutParams.height = (int)(density * (float) adHeightDp);
           this.adView.setLayoutParams(layoutParams);
           this.adView.requestLayout();
         }
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_main);
      this.backgroundColor = -1;
      this.titleTextColor = -11643291;
      this.buttonBorderColor = -12549889;
      this.descriptionTextColor = -7301988;
      this.buttonColor = -1;
      this.templateContainer = (ViewGroup)this.findViewById(R.id.templateContainer);
      this.interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
      this.nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
      NativeAd loadingAd = this.nativeAd;
      loadingAd.loadAd(loadingAd.buildLoadAdConfig().withAdListener(this).build());
      this.nextButton = (ImageView)this.findViewById(R.id.next);
      this.myPhotoButton = (ImageView)this.findViewById(R.id.myphoto);
      // The permission request at start only prompts the user, because its granted callback is
      // empty. The my-photo button asks again before opening the photo screen.
      if (Build.VERSION.SDK_INT < 33) {
         Permissions.check(this, this.storagePermissions, null, null, new PermissionCallback(2) {
            @Override
            public void onGranted() {
            }
         });
      } else {
         Permissions.check(this, this.mediaPermissions, null, null, new PermissionCallback(2) {
            @Override
            public void onGranted() {
            }
         });
      }

      this.nextButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Each tap starts a new load of the same interstitial, with a fresh
            // InterstitialAdHandler receiving its callbacks.
            InterstitialAdHandler adListener = new InterstitialAdHandler(MainActivity.this);
            InterstitialAd ad = MainActivity.this.interstitialAd;
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(adListener).build());
         }
      });
      this.myPhotoButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Uses the same API split as at start. My_Photo_Activity opens only from the granted
            // callback.
            if (Build.VERSION.SDK_INT < 33) {
               Permissions.check(MainActivity.this, MainActivity.this.storagePermissions, null, null, new PermissionCallback(2) {
                  @Override
                  public void onGranted() {
                     MainActivity.this.startActivity(new Intent(MainActivity.this, My_Photo_Activity.class));
                  }
               });
            } else {
               Permissions.check(MainActivity.this, MainActivity.this.mediaPermissions, null, null, new PermissionCallback(2) {
                  @Override
                  public void onGranted() {
                     MainActivity.this.startActivity(new Intent(MainActivity.this, My_Photo_Activity.class));
                  }
               });
            }
         }
      });
   }

   @Override
   public void onBackPressed() {
      // super is not called, so back alone never closes this screen. Rate Us opens this package's
      // store page through a VIEW intent, Yes finishes the activity, and No cancels the dialog.
      final AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("Exit");
      builder.setMessage("Are you sure you want to exit?");
      builder.setNeutralButton("Rate Us", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName())));
         }
      });
      builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            MainActivity.this.finish();
         }
      });
      builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
         }
      });
      builder.show();
   }

   @Override
   public void onDestroy() {
      // The interstitial and the native ad are destroyed, and the native ad field is cleared.
      InterstitialAd ad = this.interstitialAd;
      if (ad != null) {
         ad.destroy();
      }
      if (this.nativeAd != null) {
         this.nativeAd.destroy();
      }

      this.nativeAd = null;
      super.onDestroy();
   }

   @Override
   public void onError(Ad ad, AdError error) {
      // Logs the ad_load_failed string filled with the error message. Nothing is retried or shown
      // to the user.
      Log.d("native", this.getResources().getString(R.string.ad_load_failed, error.getErrorMessage()));
   }

   @Override
   public void onLoggingImpression(Ad ad) {
      Log.d("native", "onLoggingImpression");
   }

   @Override
   public void onMediaDownloaded(Ad ad) {
      Log.d("native", "onMediaDownloaded");
   }
}
