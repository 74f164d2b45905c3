/*
 * Shows the finished image from SharedImageHolder.instance.bitmap, lets the user send it to
 * another app, and loads a banner ad at the bottom. onCreate builds the AdView, adds it to
 * bannerContainer and starts the load with this activity as listener, and onDestroy destroys it. A
 * tap on the share button writes the bitmap into the shared media store and sends the returned URI
 * through an app chooser. The nested FontAdapter fills the font grid of Text_Color_Activity,
 * loading one typeface per position and giving each cell a FontClickListener built from the
 * adapter and that position.
 */
package com.sydadex.collage.text.photo.alphabetcollagemaker.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import data.SharedImageHolder;
import androidx.appcompat.app.AppCompatActivity;
import sticker.ImageTouchListener;

public class Share_Activity extends AppCompatActivity implements AdListener {
    public RelativeLayout back;
    public Button shareBtn;
    public ImageView imglast;
    /**
     * Same object as SharedImageHolder.instance.bitmap at the time onCreate runs. The share tap
     * reads this field, so if the holder later points at another bitmap, sharing still uses this
     * one.
     */
    public Bitmap bitmap;
    public AdView adView;
    public RelativeLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        getSupportActionBar().hide();
        bannerContainer = (RelativeLayout) findViewById(R.id.bannerAdContainer);
        if (adView != null) {
            adView.destroy();
            adView = null;
        }

        getString(R.string.loading_status);
        // The banner is 50dp high and is added to the container before loading, so it shows in
        // place once the ad arrives.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(adView);
        // withAdListener(this) sends load, error, click and impression events to the four
        // callbacks below. Only the impression callback does anything, so a failed load just
        // leaves the banner area empty.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(this).build());

        back = (RelativeLayout) findViewById(R.id.back);
        imglast = (ImageView) findViewById(R.id.imglast);
        shareBtn = (Button) findViewById(R.id.sharablebtn);
        imglast.setOnTouchListener(new ImageTouchListener());
        // SharedImageHolder must already hold the image when this screen opens, because it is read
        // only here. Later changes to the holder are not reflected in the preview.
        imglast.setImageBitmap(SharedImageHolder.instance.bitmap);
        bitmap = SharedImageHolder.instance.bitmap;
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // insertImage stores a new copy in the shared media store on every tap and
                    // returns its URI as a string. Anything thrown here or by the chooser is
                    // printed and shown as a failure toast.
                    Uri uri = Uri.parse(
                            MediaStore.Images.Media.insertImage(
                                    Share_Activity.this.getContentResolver(), bitmap,
                                    "palette", "share palette"));

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/png");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    // Wrapping the intent in a chooser makes the app picker, titled Share, appear
                    // on each tap instead of going to a default handler.
                    startActivity(Intent.createChooser(share, "Share"));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Share_Activity.this, "Image Not Shared", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Impressions are logged under the tag "banner"; loads, errors and clicks are ignored.
        Log.d("banner", "onLoggingImpression");
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy while the activity still exists, and the
        // field is nulled so a second call skips it.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroy();
    }

    /**
     * Static, so it keeps no reference to a Share_Activity. Everything it loads goes through the
     * Text_Color_Activity passed to its constructor. The typeface field is shared by all binds and
     * only holds the last font loaded.
     */
    public static class FontAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater;
        public Typeface typeface;
        public Text_Color_Activity activity;

        public class FontViewHolder extends RecyclerView.ViewHolder {


            public TextView textView;

            public FontViewHolder(View view) {
                super(view);
                this.textView = (TextView) view.findViewById(R.id.text_text2);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell inflates R.layout.view with attachToRoot false, because RecyclerView adds
            // the view to the parent itself. The holder looks up the TextView R.id.text_text2 once
            // and keeps it.
            return new FontViewHolder(inflater.inflate(R.layout.view, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
            // Positions without a font show the default typeface, not a recycled cell's font
            boolean fontLoaded = true;
            // Positions map to font resources by hand. Positions 0–11 take font1–font12, then 12
            // takes font14, 13 takes font16, and 26 takes font28, so the resource number is not
            // position+1. Positions 20, 25 and 35 have no case and fall to default. getFont runs
            // again on every bind, including rebinds after scrolling.
            switch (position) {
                case 0:
                    typeface = ResourcesCompat.getFont(activity, R.font.font1);
                    break;
                case 1:
                    typeface = ResourcesCompat.getFont(activity, R.font.font2);
                    break;
                case 2:
                    typeface = ResourcesCompat.getFont(activity, R.font.font3);
                    break;
                case 3:
                    typeface = ResourcesCompat.getFont(activity, R.font.font4);
                    break;
                case 4:
                    typeface = ResourcesCompat.getFont(activity, R.font.font5);
                    break;
                case 5:
                    typeface = ResourcesCompat.getFont(activity, R.font.font6);
                    break;
                case 6:
                    typeface = ResourcesCompat.getFont(activity, R.font.font7);
                    break;
                case 7:
                    typeface = ResourcesCompat.getFont(activity, R.font.font8);
                    break;
                case 8:
                    typeface = ResourcesCompat.getFont(activity, R.font.font9);
                    break;
                case 9:
                    typeface = ResourcesCompat.getFont(activity, R.font.font10);
                    break;
                case 10:
                    typeface = ResourcesCompat.getFont(activity, R.font.font11);
                    break;
                case 11:
                    typeface = ResourcesCompat.getFont(activity, R.font.font12);
                    break;
                case 12:
                    typeface = ResourcesCompat.getFont(activity, R.font.font14);
                    break;
                case 13:
                    typeface = ResourcesCompat.getFont(activity, R.font.font16);
                    break;
                case 14:
                    typeface = ResourcesCompat.getFont(activity, R.font.font17);
                    break;
                case 15:
                    typeface = ResourcesCompat.getFont(activity, R.font.font18);
                    break;
                case 16:
                    typeface = ResourcesCompat.getFont(activity, R.font.font19);
                    break;
                case 17:
                    typeface = ResourcesCompat.getFont(activity, R.font.font20);
                    break;
                case 18:
                    typeface = ResourcesCompat.getFont(activity, R.font.font21);
                    break;
                case 19:
                    typeface = ResourcesCompat.getFont(activity, R.font.font22);
                    break;

                case 21:
                    typeface = ResourcesCompat.getFont(activity, R.font.font24);
                    break;
                case 22:
                    typeface = ResourcesCompat.getFont(activity, R.font.font25);
                    break;
                case 23:
                    typeface = ResourcesCompat.getFont(activity, R.font.font26);
                    break;
                case 24:
                    typeface = ResourcesCompat.getFont(activity, R.font.font27);
                    break;
                case 26:
                    typeface = ResourcesCompat.getFont(activity, R.font.font28);
                    break;
                case 27:
                    typeface = ResourcesCompat.getFont(activity, R.font.font29);
                    break;
                case 28:
                    typeface = ResourcesCompat.getFont(activity, R.font.font30);
                    break;
                case 29:
                    typeface = ResourcesCompat.getFont(activity, R.font.font31);
                    break;
                case 30:
                    typeface = ResourcesCompat.getFont(activity, R.font.font32);
                    break;
                case 31:
                    typeface = ResourcesCompat.getFont(activity, R.font.font34);
                    break;
                case 32:
                    typeface = ResourcesCompat.getFont(activity, R.font.font35);
                    break;
                case 33:
                    typeface = ResourcesCompat.getFont(activity, R.font.font36);
                    break;
                case 34:
                    typeface = ResourcesCompat.getFont(activity, R.font.font37);
                    break;

                case 36:
                    typeface = ResourcesCompat.getFont(activity, R.font.font38);
                    break;
                default:
                    fontLoaded = false;
                    break;
            }
            // The click listener set just after this is replaced on every bind. A recycled cell
            // therefore reports its current position and this adapter to FontClickListener, not
            // the position it was first bound at.
            if (fontLoaded) {
                ((FontViewHolder) holder).textView.setTypeface(typeface);
            } else {
                ((FontViewHolder) holder).textView.setTypeface(null);
            }
            ((FontViewHolder) holder).textView.setOnClickListener(new FontClickListener(this, position));

        }

        @Override
        public int getItemCount() {
            // The item count is fixed, so positions run from 0 to 36.
            return 37;
        }

        /**
         * The activity given here is the context for the inflater and for every getFont call, so
         * it must stay alive as long as the adapter is in use.
         */
        public FontAdapter(Text_Color_Activity activity) {
            this.activity = activity;
            inflater = LayoutInflater.from(activity);
        }
    }
}
