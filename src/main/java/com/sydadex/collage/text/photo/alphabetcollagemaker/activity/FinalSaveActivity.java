/*
 * Shows the finished image with save and share buttons under a banner ad. onCreate sets up a
 * full-screen window, starts the banner load and displays a copy of SharedImages.bitmap. Taps on
 * save, share and back each act after a 350 ms delay. Saving writes a JPEG of NextActivity's
 * drawing container, through MediaStore on API 29 and later or through saveBitmap before that.
 * Sharing writes SharedImages.bitmap as a PNG and opens a chooser.
 */
package com.sydadex.collage.text.photo.alphabetcollagemaker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.images.SharedImages;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

/**
 * Shows the finished image with save and share actions and a banner ad. Expects
 * SharedImages.bitmap and NextActivity.drawingContainer to be set before this starts.
 */
public class FinalSaveActivity extends Activity implements View.OnClickListener, AdListener {
   /**
    * Banner view owned by this activity: created in onCreate, destroyed and cleared in onDestroy.
    */
   public AdView adView;
   public RelativeLayout bannerContainer;
   public LinearLayout saveLayout;
   public LinearLayout shareLayout;
   
   /**
    * Writes the bitmap as a quality-90 JPEG into DCIM/<app name>, creating the folder if needed.
    * The name holds the current time to the minute, so a save at 14:07 gets
    * MI_<ddMMyyyy>_1407.jpg. Two saves in the same minute therefore use one name, and the second
    * replaces the first. Called only below API 29.
    */
   public final void saveBitmap(Bitmap bitmap) throws IOException {
      StringBuilder builder = new StringBuilder();
      builder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
      builder.append(File.separator);
      builder.append(this.getString(R.string.app_name));
      File directory = new File(builder.toString());
      File file = null;
      // If the folder is neither present nor creatable, file stays null and the failure is
      // logged and thrown.
      if (directory.exists() || directory.mkdirs()) {
         SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy_HHmm");
         StringBuilder nameBuilder = new StringBuilder();
         nameBuilder.append("MI_");
         nameBuilder.append(format.format(new Date()));
         nameBuilder.append(".jpg");
         builder = new StringBuilder();
         builder.append(directory.getPath());
         builder.append(File.separator);
         builder.append(nameBuilder.toString());
         file = new File(builder.toString());
      }

      // Failures here are logged and thrown to the caller, which reports them.
      if (file == null) {
         builder = new StringBuilder();
         builder.append("Error creating media file, check storage permissions: ");
         Log.d("banner", builder.toString());
         throw new IOException(builder.toString());
      } else {
         try {
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.close();
         } catch (FileNotFoundException notFound) {
            builder = new StringBuilder();
            builder.append("File not found: ");
            builder.append(notFound.getMessage());
            Log.d("banner", builder.toString());
            throw notFound;
         } catch (IOException ioError) {
            builder = new StringBuilder();
            builder.append("Error accessing file: ");
            builder.append(ioError.getMessage());
            Log.d("banner", builder.toString());
            throw ioError;
         }

      }
   }

   @Override
   public void onAdClicked(Ad ad) {
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The window feature must be requested before setContentView.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      this.setContentView(R.layout.activity_final_save);
      this.bannerContainer = (RelativeLayout)this.findViewById(R.id.bannerAdContainer);
      // An existing banner is destroyed before a new one is built, so at most one AdView is live
      // for this activity.
      if (this.adView != null) {
         this.adView.destroy();
         this.adView = null;
      }

      this.getString(R.string.loading_status);
      this.adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
      this.bannerContainer.addView(this.adView);
      // This activity receives the ad callbacks. Only the impression callback does anything, and
      // it logs under the banner tag.
      this.adView.loadAd(this.adView.buildLoadAdConfig().withAdListener(this).build());
      PreferenceManager.getDefaultSharedPreferences(this).getBoolean("FirsTime_Hair", true);
      ((RelativeLayout)this.findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            (new Handler()).postDelayed(new Runnable() {
               @Override
               public void run() {
                  FinalSaveActivity.this.onBackPressed();
               }
            }, 350L);
         }
      });
      this.saveLayout = (LinearLayout)this.findViewById(R.id.laysave2);
      this.shareLayout = (LinearLayout)this.findViewById(R.id.layshare2);
      ((ImageView)this.findViewById(R.id.ivsaved_2)).setImageBitmap(SharedImages.bitmap.copy(Bitmap.Config.ARGB_8888, true));
      this.shareLayout.setOnClickListener(this);
      this.saveLayout.setOnClickListener(this);
   }

   @Override
   public void onAdLoaded(Ad ad) {
   }

   @Override
   public void onClick(final View view) {
      // The tapped view is captured as final so the delayed task can choose the action by its id
      // 350 ms later. Any other id matches no case and does nothing.
      Handler handler = new Handler();
      handler.postDelayed(new Runnable() {
         @Override
         @SuppressLint({"ResourceType"})
         public void run() {
            switch(view.getId()) {
            case R.id.laysave2:
               // Saving captures NextActivity.drawingContainer's drawing cache, not
               // SharedImages.bitmap.
               NextActivity.drawingContainer.setDrawingCacheEnabled(true);
               Bitmap bitmap = Bitmap.createBitmap(NextActivity.drawingContainer.getDrawingCache());
               FinalSaveActivity activity = FinalSaveActivity.this;

               try {
                  // On API 29 and later, the image goes through MediaStore into DCIM/<app name>
                  // under the fixed display name Photo Editor Image.jpg at quality 100. Older
                  // versions call saveBitmap.
                  if (Build.VERSION.SDK_INT >= 29) {
                     ContentResolver resolver = activity.getContentResolver();
                     ContentValues values = new ContentValues();
                     values.put("_display_name", "Photo Editor Image.jpg");
                     values.put("mime_type", "image/jpeg");
                     String dcim = Environment.DIRECTORY_DCIM;
                     StringBuilder pathBuilder = new StringBuilder();
                     pathBuilder.append(File.separator);
                     pathBuilder.append(activity.getString(R.string.app_name));
                     values.put("relative_path", dcim + pathBuilder.toString());
                     Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                     // A failed insert returns null. requireNonNull turns that into an exception,
                     // so the catch below reports it and nothing is written.
                     Objects.requireNonNull(uri);
                     OutputStream stream = resolver.openOutputStream(uri);
                     bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                     stream.close();
                  } else {
                     activity.saveBitmap(bitmap);
                  }

                  // Reached only when the chosen path finished without throwing. Any exception
                  // from either path goes to the catch, which shows Image Not Saved followed by
                  // the exception's message.
                  Toast.makeText(activity, "Image Saved", Toast.LENGTH_SHORT).show();
               } catch (Exception error) {
                  StringBuilder messageBuilder = new StringBuilder();
                  messageBuilder.append("Image Not Saved");
                  messageBuilder.append(error.getMessage());
                  Toast.makeText(activity, messageBuilder.toString(), Toast.LENGTH_SHORT).show();
               }
               break;
            // Each share inserts a new MediaStore row and writes a PNG of SharedImages.bitmap. If
            // the insert or the write fails, the error is printed and shown, and no chooser opens.
            case R.id.layshare2:
               Intent shareIntent = new Intent("android.intent.action.SEND");
               shareIntent.setType("image/jpeg");
               ContentValues shareValues = new ContentValues();
               shareValues.put("title", "title");
               shareValues.put("mime_type", "image/png");
               ContentResolver shareResolver = FinalSaveActivity.this.getContentResolver();
               Uri shareUri = shareResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shareValues);

               try {
                  OutputStream stream = shareResolver.openOutputStream(shareUri);
                  SharedImages.bitmap.copy(Bitmap.Config.ARGB_8888, true).compress(Bitmap.CompressFormat.PNG, 100, stream);
                  stream.close();
               } catch (Exception error) {
                  System.err.println(error.toString());
                  Toast.makeText(FinalSaveActivity.this, "Image Not Shared", Toast.LENGTH_SHORT).show();
                  return;
               }

               // The inserted content URI is passed as EXTRA_STREAM, and createChooser lets the
               // user pick the receiving app under the title Share Image.
               shareIntent.putExtra("android.intent.extra.STREAM", shareUri);
               FinalSaveActivity.this.startActivity(Intent.createChooser(shareIntent, "Share Image"));
            }

         }
      }, 350L);
   }

   @Override
   public void onDestroy() {
      // The banner is destroyed and the field cleared before super.onDestroy runs.
      if (this.adView != null) {
         this.adView.destroy();
         this.adView = null;
      }

      super.onDestroy();
   }

   @Override
   public void onError(Ad ad, AdError error) {
   }

   @Override
   public void onLoggingImpression(Ad ad) {
      Log.d("banner", "onLoggingImpression");
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      // Stores a null string under the mCameraFileName key before the framework saves the rest of
      // the state.
      outState.putString("mCameraFileName", null);
      super.onSaveInstanceState(outState);
   }
}
