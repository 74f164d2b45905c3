/*
 * Builds a photo collage clipped to a chosen shape and lets the user tint, decorate and adjust it
 * before saving. onCreate expands the static selectedBitmaps (4 to 8 images) into an 81-cell list
 * shown in gridView, and starts loading the shape and shadow assets for the category named by the
 * "fb" extra. After 800 ms CollageCaptureTask snapshots the grid into layoutBitmap, hides it, and
 * calls composeCollage, which masks that snapshot with a shape and sets workingBitmap. The gotoX
 * methods each turn on one mode flag, which the seek bar listener reads to rebuild currentBitmap
 * from workingBitmap. Done copies currentBitmap into workingBitmap, and Save captures
 * drawingContainer into SharedImages.bitmap for FinalSaveActivity.
 */
package com.sydadex.collage.text.photo.alphabetcollagemaker.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.RenderScript;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import collage.ui.BitmapGridAdapter;
import collage.ui.ImageStripAdapter;
import collage.ui.SmileAdapter;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;
import com.sydadex.collage.text.photo.alphabetcollagemaker.uiview.HorizontalListView;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import common.CollageAdapter;
import model.ColorItem;
import common.HueFilter;
import model.SelectionListener;
import app.images.SharedImages;

import app.ui.ListItemFactory;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Work moves between the main thread (listeners, Handler callbacks, AsyncTask pre/post steps) and
 * one worker step (CategoryLoadTask.doInBackground). The activity relies on timing: the 800 ms
 * capture reads categoryBitmaps and assetNames, which come from the category load started at the
 * end of onCreate, so that load needs to have finished by then.
 */
public class NextActivity extends Activity {

    /**
     * Code outside this class fills this list before the activity starts, and onCreate reads its
     * size to choose an order table. onResume clears it, and onResume always runs after onCreate,
     * so the list is empty by the time the screen appears. From then on only collageBitmaps holds
     * references to these images.
     */
    public static ArrayList<Bitmap> selectedBitmaps = new ArrayList<>();
    /**
     * Holds 81 bitmaps for the 9x9 grid in row-major order, so cell (i, j) is entry i*9+j. It is
     * cleared only inside a matching switch case in onCreate. If the selection size is not 4 to 8,
     * the list keeps whatever it held before, because the static field outlives each activity
     * instance.
     */
    public static ArrayList<Bitmap> collageBitmaps = new ArrayList<>();
    public LinearLayout adjustPanel, backButton, saveLayout;
    /**
     * Each gotoX method gives its own icon the "1" drawable and resets the other seven to their
     * plain drawables, so the highlighted icon shows which tool drives the seek bar.
     */
    public ImageView brightnessIcon, contrastIcon, saturationIcon, hueIcon, ambienceIcon, shadowIcon, warmthIcon, highlightIcon;
    /**
     * Shown in onCreate and dismissed by CollageCaptureTask.onPostExecute. CategoryLoadTask
     * declares its own field of the same name, so its dialog is a separate one.
     */
    public ProgressDialog progressDialog;
    /**
     * A category key taken from the "fb" extra. It is compared with literal keys in onCreate and
     * CollageCaptureTask, so callers must supply it: a missing extra leaves it null and the first
     * equals call fails.
     */
    public String source;
    /**
     * Index of the shape within the loaded category, from the "pos" extra with default 0.
     * CollageCaptureTask uses it to index both categoryBitmaps and assetNames.
     */
    public int position;
    /**
     * Shared by the shapelist load in onCreate and every CategoryLoadTask. Each load overwrites
     * it, so after a category load it holds that category's file names, which CollageCaptureTask
     * indexes by position.
     */
    public String[] assetNames;
    public ImageView containerView;
    /**
     * In onCreate both fields are bound to the same view id, so they refer to one container.
     * drawingContainer is the view captured on save.
     */
    public static RelativeLayout drawingContainer, mainContainer;
    /**
     * Tinted by selectionListener whenever a color is picked in the background sheet.
     */
    public static ImageView colorImage;
    public RelativeLayout layoutContainer;
    /**
     * layoutBitmap is the grid snapshot that every composeCollage call masks. sourceBitmap is a
     * mutable copy of the current shape. warmthBitmap is the tinted image built by gotoW, which
     * the seek bar fades in warmth mode.
     */
    public Bitmap layoutBitmap,sourceBitmap,warmthBitmap;
    /**
     * Each gotoX method sets exactly one of these to true. The seek bar listener tests them in a
     * fixed order (contrast, saturation, brightness, hue, ambience, shadow, warmth, highlight).
     * They all start false, so moving the bar does nothing until a tool is chosen.
     */
    public boolean ambienceMode = false, brightnessMode = false, contrastMode = false, highlightMode = false, hueMode = false, saturationMode = false, shadowMode = false, warmthMode = false;
    /**
     * The preview result of the latest adjustment. It is null until a tool produces a bitmap, and
     * Done copies it into workingBitmap.
     */
    public Bitmap currentBitmap;
    public GridView gridView;
    /**
     * The base image that adjustments read from. composeCollage sets it to the masked collage
     * without the shadow layer, and Done replaces it with currentBitmap.
     */
    public Bitmap workingBitmap;
    /**
     * Sticker images handed to SmileAdapter when the sticker sheet opens.
     */
    public int[] drawableIds = {R.drawable.a, R.drawable.b, R.drawable.c,
            R.drawable.d, R.drawable.e, R.drawable.f, R.drawable.g,
            R.drawable.h, R.drawable.i, R.drawable.o, R.drawable.n,
            R.drawable.l, R.drawable.s, R.drawable.t, R.drawable.q,
            R.drawable.w, R.drawable.x, R.drawable.z, R.drawable.y,
            R.drawable.j, R.drawable.k, R.drawable.p, R.drawable.v,
            R.drawable.u, R.drawable.m, R.drawable.bb};
    public HorizontalScrollView scrollView;
    /**
     * The last slider position for each tool, restored with setProgress when that tool is chosen
     * again. Warmth has no stored value, because gotoW always resets the bar to 125.
     */
    public int brightnessValue, contrastValue, hueValue, saturationValue, shadowValue, ambienceValue, highlightValue;
    public InterstitialAd interstitialAd;
    public BitmapGridAdapter listAdapter;
    /**
     * Palette shown in the background sheet. Its order is the order of the add calls in onCreate.
     */
    public ArrayList<ColorItem> colorItems = new ArrayList<>();
    /**
     * Receives the color chosen in the background strip and applies it as a color filter on
     * colorImage. The position argument is not used.
     */
    public SelectionListener selectionListener = new SelectionListener() {
        @Override
        public void onClick(int position, int color) {
            colorImage.setColorFilter(color);
        }
    };
    public HorizontalListView shapeListView,subListView;
    /**
     * Asset folder names, indexed by category. CategoryLoadTask reads "<name>/" for shapes and
     * "<name>shadow/" for shadows, so index 6 reads "flower/" and "flowershadow/".
     */
    public String[] categoryNames = {"alphabet", "animal", "bird", "butterfly", "educational", "fish", "flower", "frame", "fruit", "geometric", "mermaid", "numeric", "transport", "tree", "other"};

    /**
     * shapeBitmaps come from the "shapelist" asset folder. categoryBitmaps and shadowBitmaps run
     * in parallel by asset index, so the same position selects a shape and its shadow.
     */
    public ArrayList<Bitmap> shapeBitmaps = new ArrayList<>();
    public ArrayList<Bitmap> categoryBitmaps = new ArrayList<>();
    public ArrayList<Bitmap> shadowBitmaps = new ArrayList<>();
    public ImageView mainImage,mainImage2,maskImage;
    public SeekBar seekBar;
    public LinearLayout doneLayout,stickerLayout,textFontLayout,bgLayout,adjustLayout;
    /**
     * Measured from containerView 1000 ms after onCreate. They are only logged.
     */
    public int containerWidth,containerHeight;

    // 1-based indices into selectedBitmaps for the 9x9 collage grid, chosen by the number of selected images
    public int[][] orderFor8 = {
            {6, 4, 7, 5, 8, 3, 2, 1, 6},
            {3, 5, 2, 4, 6, 7, 1, 8, 4},
            {8, 7, 3, 1, 2, 5, 4, 6, 2},
            {1, 2, 6, 4, 3, 8, 5, 7, 3},
            {4, 5, 8, 7, 1, 6, 3, 4, 2},
            {6, 8, 1, 3, 5, 2, 7, 5, 4},
            {1, 7, 5, 2, 4, 3, 8, 6, 7},
            {5, 7, 4, 6, 8, 1, 2, 4, 3},
            {6, 5, 7, 8, 3, 4, 1, 3, 2}};

    /**
     * Used when exactly five images are selected. Every entry is from 1 to 5 and is reduced by one
     * to index selectedBitmaps, so a 1 selects selectedBitmaps.get(0).
     */
    public int[][] orderFor5 = {
            {1,2,3,4,5,4,3,2,1},
            {3,4,5,2,1,2,5,4,3},
            {5,3,2,4,3,4,1,2,5},
            {4,1,3,2,5,1,2,3,4},
            {1,2,3,5,4,2,3,5,1},
            {3,4,5,2,1,3,5,4,2},
            {2,1,3,4,5,4,3,2,1},
            {5,3,2,1,3,2,4,5,3},
            {4,1,3,2,5,1,2,3,4}
    };
    /**
     * Used when exactly six images are selected. Its values run from 1 to 6 and are read the same
     * way as orderFor5.
     */
    public int[][] orderFor6 = {
            {1,2,3,4,5,6,2,3,1},
            {6,5,4,3,2,1,4,5,3},
            {4,2,1,5,1,4,3,6,5},
            {5,1,2,6,4,3,5,3,4},
            {3,4,5,3,1,2,6,5,1},
            {4,3,6,2,5,4,3,1,5},
            {2,6,5,4,3,1,2,5,6},
            {1,2,3,6,5,4,1,3,2},
            {5,6,4,2,3,5,4,6,3}
    };
    /**
     * Used when exactly four images are selected. Its values run from 1 to 4, and the loop in
     * onCreate reads nine entries from each row.
     */
    public int[][] orderFor4 = {
            {1,2,3,4,2,3,1,4,3},
            {4,3,1,2,3,4,2,3,1},
            {3,2,4,1,2,3,1,4,2},
            {4,1,3,2,1,4,2,3,1},
            {3,2,1,4,2,3,1,4,2},
            {4,3,4,2,3,4,2,3,1},
            {1,2,3,4,2,3,1,4,3,1},
            {4,1,2,3,1,4,2,3,1},
            {3,2,4,1,2,3,1,4,2}
    };

    /**
     * Holds the values of orderFor8, except that each 8 there is a repeated index here.
     */
    public int[][] orderFor7 = {
            {6,4,7,5,4,3,2,1,6},
            {3,5,2,4,6,7,1,7,4},
            {4,7,3,1,2,5,4,6,2},
            {1,2,6,4,3,2,5,7,3},
            {4,5,2,7,1,6,3,4,2},
            {6,6,1,3,5,2,7,5,4},
            {1,7,5,2,4,3,5,6,7},
            {5,7,4,6,7,1,2,4,3},
            {6,5,7,4,3,4,1,3,2}
    };
    /**
     * Does its steps in this order: window setup, palette, view lookup, listeners, collage list,
     * seek bar, shape list, two delayed callbacks, then the category load chosen by source. The
     * delayed callbacks run on the main thread after this method returns, so the views are laid
     * out before they are measured or captured.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while this screen is in front.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_next);
        // Destroyed in onDestroy.
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        Intent intent = getIntent();
        // The "fb" extra carries the category key, not a fixed value, and is matched against many
        // keys below.
        source = intent.getStringExtra("fb");
        position = intent.getIntExtra("pos", 0);

        // Each call passes false with a color resource, and the last entry is built directly as a
        // ColorItem with the same false flag.
        ListItemFactory.addItem(R.color.md_red_100, false, colorItems);
        ListItemFactory.addItem(R.color.md_red_200, false, colorItems);
        ListItemFactory.addItem(R.color.md_red_300, false, colorItems);
        ListItemFactory.addItem(R.color.md_red_400, false, colorItems);
        ListItemFactory.addItem(R.color.md_red_50, false, colorItems);
        ListItemFactory.addItem(R.color.md_red_500, false, colorItems);
        ListItemFactory.addItem(R.color.md_pink_100, false, colorItems);
        ListItemFactory.addItem(R.color.md_pink_200, false, colorItems);
        ListItemFactory.addItem(R.color.md_pink_300, false, colorItems);
        ListItemFactory.addItem(R.color.md_pink_400, false, colorItems);
        ListItemFactory.addItem(R.color.md_pink_50, false, colorItems);
        ListItemFactory.addItem(R.color.md_purple_100, false, colorItems);
        ListItemFactory.addItem(R.color.md_purple_200, false, colorItems);
        ListItemFactory.addItem(R.color.md_purple_300, false, colorItems);
        ListItemFactory.addItem(R.color.md_purple_400, false, colorItems);
        ListItemFactory.addItem(R.color.md_purple_500, false, colorItems);
        ListItemFactory.addItem(R.color.md_purple_50, false, colorItems);
        ListItemFactory.addItem(R.color.md_deep_purple_100, false, colorItems);
        ListItemFactory.addItem(R.color.md_deep_purple_200, false, colorItems);
        ListItemFactory.addItem(R.color.md_deep_purple_300, false, colorItems);
        ListItemFactory.addItem(R.color.md_deep_purple_400, false, colorItems);
        ListItemFactory.addItem(R.color.md_deep_purple_500, false, colorItems);
        ListItemFactory.addItem(R.color.md_deep_purple_50, false, colorItems);
        ListItemFactory.addItem(R.color.md_indigo_100, false, colorItems);
        ListItemFactory.addItem(R.color.md_indigo_200, false, colorItems);
        ListItemFactory.addItem(R.color.md_indigo_300, false, colorItems);
        ListItemFactory.addItem(R.color.md_indigo_400, false, colorItems);
        ListItemFactory.addItem(R.color.md_indigo_500, false, colorItems);
        ListItemFactory.addItem(R.color.md_indigo_50, false, colorItems);
        ListItemFactory.addItem(R.color.md_blue_100, false, colorItems);
        ListItemFactory.addItem(R.color.md_blue_200, false, colorItems);
        ListItemFactory.addItem(R.color.md_blue_300, false, colorItems);
        ListItemFactory.addItem(R.color.md_blue_400, false, colorItems);
        ListItemFactory.addItem(R.color.md_blue_500, false, colorItems);
        ListItemFactory.addItem(R.color.md_blue_50, false, colorItems);
        ListItemFactory.addItem(R.color.md_light_blue_100, false, colorItems);
        ListItemFactory.addItem(R.color.md_light_blue_200, false, colorItems);
        ListItemFactory.addItem(R.color.md_light_blue_300, false, colorItems);
        ListItemFactory.addItem(R.color.md_light_blue_400, false, colorItems);
        ListItemFactory.addItem(R.color.md_light_blue_500, false, colorItems);
        ListItemFactory.addItem(R.color.md_light_blue_50, false, colorItems);
        ListItemFactory.addItem(R.color.md_cyan_100, false, colorItems);
        ListItemFactory.addItem(R.color.md_cyan_200, false, colorItems);
        ListItemFactory.addItem(R.color.md_cyan_300, false, colorItems);
        ListItemFactory.addItem(R.color.md_cyan_400, false, colorItems);
        ListItemFactory.addItem(R.color.md_cyan_500, false, colorItems);
        ListItemFactory.addItem(R.color.md_cyan_50, false, colorItems);
        ListItemFactory.addItem(R.color.md_teal_100, false, colorItems);
        ListItemFactory.addItem(R.color.md_teal_200, false, colorItems);
        ListItemFactory.addItem(R.color.md_green_100, false, colorItems);
        ListItemFactory.addItem(R.color.md_green_200, false, colorItems);
        ListItemFactory.addItem(R.color.md_green_300, false, colorItems);
        ListItemFactory.addItem(R.color.md_green_400, false, colorItems);
        ListItemFactory.addItem(R.color.md_green_500, false, colorItems);
        ListItemFactory.addItem(R.color.md_green_50, false, colorItems);
        ListItemFactory.addItem(R.color.md_light_green_100, false, colorItems);
        ListItemFactory.addItem(R.color.md_light_green_200, false, colorItems);
        ListItemFactory.addItem(R.color.md_light_green_300, false, colorItems);
        ListItemFactory.addItem(R.color.md_light_green_400, false, colorItems);
        ListItemFactory.addItem(R.color.md_light_green_50, false, colorItems);
        ListItemFactory.addItem(R.color.md_light_green_500, false, colorItems);
        ListItemFactory.addItem(R.color.md_light_green_600, false, colorItems);
        ListItemFactory.addItem(R.color.md_lime_100, false, colorItems);
        ListItemFactory.addItem(R.color.md_lime_200, false, colorItems);
        ListItemFactory.addItem(R.color.md_lime_300, false, colorItems);
        ListItemFactory.addItem(R.color.md_lime_400, false, colorItems);
        ListItemFactory.addItem(R.color.md_lime_500, false, colorItems);
        ListItemFactory.addItem(R.color.md_lime_50, false, colorItems);
        ListItemFactory.addItem(R.color.md_lime_600, false, colorItems);
        ListItemFactory.addItem(R.color.md_lime_700, false, colorItems);
        ListItemFactory.addItem(R.color.md_orange_100, false, colorItems);
        ListItemFactory.addItem(R.color.md_orange_200, false, colorItems);
        ListItemFactory.addItem(R.color.md_orange_300, false, colorItems);
        ListItemFactory.addItem(R.color.md_orange_400, false, colorItems);
        ListItemFactory.addItem(R.color.md_orange_50, false, colorItems);
        colorItems.add(new ColorItem(R.color.md_orange_500, false));

       // The lookups below must follow setContentView, because findViewById searches the inflated
       // activity_next layout.
       colorImage = (ImageView) findViewById(R.id.colorr1);
        // drawingContainer is looked up with the same id on the next line, so both fields hold the
        // same RelativeLayout.
        mainContainer = (RelativeLayout) findViewById(R.id.main_Containerr);
        drawingContainer = (RelativeLayout) findViewById(R.id.main_Containerr);
        stickerLayout = findViewById(R.id.sticker);
        textFontLayout = findViewById(R.id.text_font);
        adjustLayout = findViewById(R.id.adjustm_1);
        adjustPanel = findViewById(R.id.adjust_1);
        mainImage = findViewById(R.id.main_iImagwe);
        mainImage2 = findViewById(R.id.main_i_Image2);
        seekBar = findViewById(R.id.seek_Barr);
        scrollView = (HorizontalScrollView) findViewById(R.id.h_scroll_1);
        containerView = (ImageView) findViewById(R.id.image_View_11);
        backButton = (LinearLayout) findViewById(R.id.back_btn_1);
        saveLayout = (LinearLayout) findViewById(R.id.save_1);
        bgLayout = findViewById(R.id.bg2);
        maskImage = findViewById(R.id.imageView_mask1);
        doneLayout = findViewById(R.id.done);
        layoutContainer = (RelativeLayout) findViewById(R.id.laycontain);
        gridView = (GridView) findViewById(R.id.grid);
        ImageView fontimageView = findViewById(R.id.imgfont);
        ImageView bgimageView = findViewById(R.id.imgbg);
        ImageView stimageView = findViewById(R.id.imgsticker);
        ImageView brimageView = findViewById(R.id.imgbrit);
        contrastIcon = findViewById(R.id.constt);
        ambienceIcon = findViewById(R.id.ambi);
        saturationIcon = findViewById(R.id.satur);
        brightnessIcon = findViewById(R.id.brightimg);
        hueIcon = findViewById(R.id.hueimg);
        shadowIcon = findViewById(R.id.shadowimg);
        warmthIcon = findViewById(R.id.imgwarmth);
        highlightIcon = findViewById(R.id.highLimg);
        subListView = findViewById(R.id.subHorizontalListVieww);
        shapeListView = (HorizontalListView) findViewById(R.id.hl_v);

        // Waits 350 ms before calling onBackPressed, so the click finishes before the screen
        // closes.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                }, 350);


            }
        });

        // Opens a bottom sheet with a horizontal RecyclerView of the drawableIds stickers. The
        // background sheet uses the same dialog layout, and only the adapter differs. findViewById
        // is called on the dialog, because the RecyclerView lives in the dialog's content and not
        // in the activity layout.
        stickerLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final BottomSheetDialog dialog = new BottomSheetDialog(NextActivity.this);

                View layout = getLayoutInflater().inflate(R.layout.dialog_backgroung, null);
                dialog.setContentView(layout);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                RecyclerView bg = dialog.findViewById(R.id.rec_background1);
                SmileAdapter customAdapter = new SmileAdapter(NextActivity.this, drawableIds);
                bg.setLayoutManager(new LinearLayoutManager(NextActivity.this, LinearLayoutManager.HORIZONTAL, false));
                bg.setAdapter(customAdapter);

            }
        });

        // Opens Text_Color_Activity. Its static currentSticker is the one Save takes out of edit
        // mode.
        textFontLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NextActivity.this, Text_Color_Activity.class);
                startActivity(intent);

            }
        });

        // Opens the shared bottom sheet with a color strip built from colorItems. Picking a color
        // reaches selectionListener, which tints colorImage.
        bgLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final BottomSheetDialog dialog = new BottomSheetDialog(NextActivity.this);

                View layout = getLayoutInflater().inflate(R.layout.dialog_backgroung, null);
                dialog.setContentView(layout);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                RecyclerView bg = dialog.findViewById(R.id.rec_background1);
                ImageStripAdapter customAdapter = new ImageStripAdapter(NextActivity.this, colorItems, selectionListener);
                bg.setLayoutManager(new LinearLayoutManager(NextActivity.this, LinearLayoutManager.HORIZONTAL, false));
                bg.setAdapter(customAdapter);
            }
        });




        // Shows the adjustment toolbar and Done button and hides Save and the shape list. The seek
        // bar stays hidden until a gotoX method is called. doneLayout's listener reverses these
        // visibility changes.
        adjustLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                scrollView.setVisibility(View.VISIBLE);
                adjustPanel.setVisibility(View.VISIBLE);
                doneLayout.setVisibility(View.VISIBLE);
                saveLayout.setVisibility(View.GONE);
                shapeListView.setVisibility(View.GONE);
                shapeListView.setVisibility(View.GONE);


            }
        });

        // Clears sticker edit state, then captures drawingContainer into SharedImages.bitmap
        // after 350 ms for FinalSaveActivity. The delay lets the container redraw without edit
        // handles before it is captured.
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text sticker leaves edit mode before the delay, so both branches below
                // capture it without its handles.
                if (Text_Color_Activity.currentSticker != null) {
                    Text_Color_Activity.currentSticker.setInEdit(false);

                }

                // The two branches differ only in this extra setInEdit call. Both capture
                // drawingContainer after the same 350 ms delay.
                if (SmileAdapter.currentSticker != null) {
                    SmileAdapter.currentSticker.setInEdit(false);
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            drawingContainer.setDrawingCacheEnabled(true);
                            drawingContainer.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                            // The copy is taken before setDrawingCacheEnabled(false), which frees
                            // the cache bitmap. This yields an independent, immutable ARGB_8888
                            // image.
                            Bitmap bitmap = drawingContainer.getDrawingCache(true).copy(Bitmap.Config.ARGB_8888, false);
                            drawingContainer.setDrawingCacheEnabled(false);

                            // Passes the image to FinalSaveActivity through a static field rather
                            // than the Intent.
                            SharedImages.bitmap = bitmap;
                            Intent intent = new Intent(NextActivity.this, FinalSaveActivity.class);
                            startActivity(intent);


                        }
                    }, 350);
                }else {

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            drawingContainer.setDrawingCacheEnabled(true);
                            drawingContainer.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                            Bitmap bitmap = drawingContainer.getDrawingCache(true).copy(Bitmap.Config.ARGB_8888, false);
                            drawingContainer.setDrawingCacheEnabled(false);

                            SharedImages.bitmap = bitmap;
                            Intent intent = new Intent(NextActivity.this, FinalSaveActivity.class);
                            startActivity(intent);


                        }
                    }, 350);

                }


            }
        });


        // Stays up until CollageCaptureTask finishes about 800 ms later, covering the grid
        // snapshot and the first composition.
        progressDialog = ProgressDialog.show(this, getString(R.string.saving_title), getString(R.string.saving_to_sd), true);

        findViewById(R.id.progress).setVisibility(View.VISIBLE);
        // Selects the order table by the number of selected images. Sizes outside 4 to 8 match no
        // case, which leaves collageBitmaps unchanged. With five images, orderFor5[1][4] is 1, so
        // cell 13 (row 1, column 4) becomes selectedBitmaps.get(0).
        switch (selectedBitmaps.size()) {
            case 8:
                collageBitmaps.clear();
                for (int i = 0; i < 9; i++) {
                    for (int j = 0; j < 9; j++) {
                        // Subtracting one turns the table's 1-based value into a list index, so an
                        // 8 reads selectedBitmaps.get(7), the last of eight.
                        collageBitmaps.add(selectedBitmaps.get(orderFor8[i][j] - 1));
                    }
                }
                break;
            case 7:
                collageBitmaps.clear();
                for (int i = 0; i < 9; i++) {
                    for (int j = 0; j < 9; j++) {
                        collageBitmaps.add(selectedBitmaps.get(orderFor7[i][j] - 1));
                    }

                }
                break;
            case 6:
                collageBitmaps.clear();
                for (int i = 0; i < 9; i++) {
                    for (int j = 0; j < 9; j++) {
                        collageBitmaps.add(selectedBitmaps.get(orderFor6[i][j] - 1));
                    }
                }
                break;
            case 5:
                collageBitmaps.clear();
                for (int i = 0; i < 9; i++) {
                    for (int j = 0; j < 9; j++) {
                        collageBitmaps.add(selectedBitmaps.get(orderFor5[i][j] - 1));
                    }
                }
                break;

            case 4:
                collageBitmaps.clear();
                for (int i = 0; i < 9; i++) {
                    for (int j = 0; j < 9; j++) {
                        collageBitmaps.add(selectedBitmaps.get(orderFor4[i][j] - 1));
                    }
                }
                break;


        }

        // Tints the bar's track and thumb with the hover color.
        seekBar.getProgressDrawable().setColorFilter(
                new PorterDuffColorFilter(getResources().getColor(R.color.hover), PorterDuff.Mode.MULTIPLY));
        seekBar.getThumb().setColorFilter(getResources().getColor(R.color.hover), PorterDuff.Mode.SRC_IN);
        // Every pixel-changing branch starts from workingBitmap rather than currentBitmap, so
        // dragging back and forth does not compound the effect. A change becomes permanent only
        // when Done copies currentBitmap into workingBitmap. The ambience, shadow, warmth and
        // highlight branches change only the view's alpha, not pixels.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar localSeekBar, int localProgress, boolean fromUser) {
                if (contrastMode) {
                    contrastValue= localProgress;
                    Bitmap bmpOriginal = workingBitmap;
                    Bitmap bmpMonochrome = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), Bitmap.Config.ARGB_8888);
                    Paint paint = new Paint();
                    // Scales each RGB channel and leaves alpha alone. The integer sum is divided
                    // as a double: progress 64 gives 1.0 (no change), progress 0 gives 0.5
                    // (darker), and progress 192 gives 2.0, with channels clamped at full
                    // intensity.
                    float scale = (float) ((localProgress + 64) / 128.0);

                    ColorMatrix cm = new ColorMatrix(new float[]
                            {
                                    scale, 0, 0, 0, 0, // red
                                    0, scale, 0, 0, 0, // green
                                    0, 0, scale, 0, 0, // blue
                                    0, 0, 0, 1, 0,  // alpha
                            });


                    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);

                    paint.setColorFilter(f);
                    Canvas c = new Canvas(bmpMonochrome);
                    c.drawBitmap(bmpOriginal, 0, 0, paint);
                    // The two copies give a mutable ARGB_8888 bitmap that is separate from the one
                    // drawn into.
                    bmpMonochrome = bmpMonochrome.copy(Bitmap.Config.ARGB_8888, true);
                    currentBitmap = bmpMonochrome.copy(Bitmap.Config.ARGB_8888, true);
                    mainImage.setImageBitmap(currentBitmap);
                    mainImage.bringToFront();
                    mainImage.invalidate();
                }else if(saturationMode){
                    saturationValue=localProgress;
                    // SeekBar does not call the listener back when the progress is unchanged, so
                    // setting the current value here does not recurse.
                    seekBar.setProgress(localProgress);

                    Bitmap bitmapOriginal=workingBitmap;
                    int saturationLevel=saturationValue;
                    synchronized (bitmapOriginal) {

                        Bitmap bitmapGrayscale = null;

                        ColorMatrix mSaturationMatrix = new ColorMatrix();
                        ColorMatrixColorFilter mColorFilter = new ColorMatrixColorFilter(mSaturationMatrix);
                        Paint mPaint = new Paint();
                        mPaint.setColorFilter(mColorFilter);

                        bitmapGrayscale = Bitmap.createBitmap(bitmapOriginal.getWidth(), bitmapOriginal.getHeight(), Bitmap.Config.ARGB_8888);
                        // Divides by 200, so progress 200 keeps the original colors, 100 halves
                        // the saturation, and 0 gives grayscale.
                        mSaturationMatrix.setSaturation(saturationLevel/200.0f);
                        Canvas mCanvas = new Canvas(bitmapGrayscale);
                        mColorFilter = new ColorMatrixColorFilter(mSaturationMatrix);
                        mPaint.setColorFilter(mColorFilter);
                        mCanvas.drawBitmap(bitmapOriginal, 0, 0, mPaint);
                        bitmapGrayscale=bitmapGrayscale.copy(Bitmap.Config.ARGB_8888, true);
                        currentBitmap=bitmapGrayscale.copy(Bitmap.Config.ARGB_8888, true);
                        mainImage.setImageBitmap(currentBitmap);
                        mainImage.bringToFront();
                        mainImage.invalidate();

                    }



                }else if(brightnessMode){
                    brightnessValue=localProgress;
                    seekBar.setProgress(localProgress);
                    Bitmap bmpOriginal= workingBitmap;
                    int level=brightnessValue ;
                    Bitmap bmpMonochrome = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), Bitmap.Config.ARGB_8888);
                    // Adds the same offset to R, G and B on the 0 to 255 scale. Progress 127 gives
                    // 0 (no change), 255 adds 128, and 0 subtracts 127, and the results are
                    // clamped.
                    float brightness = level - 127;
                    ColorMatrix cMatrix = new ColorMatrix();
                    cMatrix.set(new float[] { 1, 0, 0, 0, brightness,
                            0, 1, 0, 0, brightness,
                            0, 0, 1, 0, brightness,
                            0, 0, 0, 1, 0 });
                    Paint paint1 = new Paint();
                    paint1.setColorFilter(new ColorMatrixColorFilter(cMatrix));
                    Canvas c = new Canvas(bmpMonochrome);
                    c.drawBitmap(bmpOriginal, 0, 0, paint1);
                    currentBitmap = bmpMonochrome.copy(Bitmap.Config.ARGB_8888, true);
                    mainImage.setImageBitmap(currentBitmap);
                    mainImage.bringToFront();
                    mainImage.invalidate();

                }else if(hueMode){
                    hueValue=localProgress;
                    seekBar.setProgress(localProgress);

                    // Centers the hue shift on progress 180: progress 180 gives 0, 90 gives -90,
                    // and 270 gives +90. The shift is passed to HueFilter.adjustHue.
                    int hueLevel = hueValue - 180;
                    Bitmap bitmapOriginal= workingBitmap;
                    Bitmap bitmapGrayscale = null;
                    synchronized (bitmapOriginal) {

                        Log.e("huee",""+bitmapOriginal);

                        final ColorFilter colorFilter = HueFilter.adjustHue(hueLevel);

                        // Let's apply filter
                        Paint paint11 = new Paint();
                        paint11.setColorFilter(colorFilter);

                        bitmapGrayscale = Bitmap.createBitmap(bitmapOriginal.getWidth(), bitmapOriginal.getHeight(), Bitmap.Config.ARGB_8888);
                        new Canvas(bitmapGrayscale).drawBitmap(bitmapOriginal, 0, 0, paint11);

                    }
                    // The new bitmap is used directly, without the extra copies the other branches
                    // make.
                    currentBitmap=bitmapGrayscale;
                    mainImage.setImageBitmap(currentBitmap);
                    mainImage.bringToFront();
                    mainImage.invalidate();

                }
                else if(ambienceMode){
                    ambienceValue=localProgress;
                    seekBar.setProgress(localProgress);
                    // Only fades the view, so currentBitmap is unchanged: progress 0 gives alpha
                    // 1, 125 gives 0.5, and 250 gives 0.
                    mainImage.setAlpha(1 - localProgress / 250.0f);

                } else if (shadowMode) {
                    shadowValue=localProgress;
                    seekBar.setProgress(localProgress);
                    // Fades the image that gotoShadow placed in mainImage, using the same 250-step
                    // mapping as ambience.
                    mainImage.setAlpha(1 - localProgress / 250.0f);


                } else if (warmthMode) {


                    // Alpha peaks at progress 125 and falls toward both ends. Progress 50 gives
                    // 100/250 = 0.4, and 200 gives 1 - (400 - 250)/250 = 0.4, while 0 and 250 both
                    // give 0. At exactly 125 the image is not swapped, and gotoW has already
                    // placed warmthBitmap in the view.
                    if(localProgress== (125)){
                        mainImage.setAlpha(1f);

                    } else if (localProgress <= 125) {
                        if (localProgress < 125) {

                            mainImage.setImageBitmap(warmthBitmap);
                            mainImage.setAlpha(localProgress * 2f / 250);
                        }
                    } else {
                        mainImage.setImageBitmap(warmthBitmap);
                        mainImage.setAlpha(1 - (localProgress * 2f - 250) / 250);
                    }

                }
                else if (highlightMode){

                    highlightValue=localProgress;
                    // Uses a 200-step range: progress 100 gives alpha 0.5. Unlike the other tools,
                    // it does not call seekBar.setProgress.
                    mainImage.setAlpha(1 - localProgress / 200.0f);

                }


            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }


        });




        // The grid shows the 81-entry collageBitmaps list. CollageCaptureTask later snapshots it
        // through layoutContainer.
        CollageAdapter collageAdapter = new CollageAdapter(this, collageBitmaps);
        gridView.setAdapter(collageAdapter);
        try {
            // Decodes every file in the "shapelist" asset folder in listing order. An IOException
            // ends the loop silently and keeps the shapes decoded so far.
            assetNames = getAssets().list("shapelist");

            for (String filename : assetNames) {
                Bitmap shapeBitmap = BitmapFactory.decodeStream(getAssets().open("shapelist/" + filename));
                shapeBitmaps.add(shapeBitmap);

            }
        } catch (IOException e) {
        }


        try {
            // This adapter object stays on shapeListView even after CategoryLoadTask points the
            // listAdapter field at a new adapter.
            listAdapter = new BitmapGridAdapter(this, shapeBitmaps);
        } catch (Exception e) {
            e.printStackTrace();
        }

        shapeListView.setAdapter(listAdapter);
        // The clicked item's index is used directly as a category index, so the n-th shapelist
        // entry opens categoryNames[n].
        shapeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView parent, View v, int position, long id) {
               new CategoryLoadTask(position).execute();
            }
        });
        subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                     public void onItemClick(AdapterView parent, View v, int position, long id) {
                                                         // Uses the same index in both parallel lists, so the
                                                         // chosen shape is paired with its own shadow.
                                                         composeCollage(categoryBitmaps.get(position), shadowBitmaps.get(position));
                                                     }
                                                 }
        );


        // Makes the container visible so CollageCaptureTask has something drawn to capture.
        if (layoutContainer.getVisibility() == View.GONE) {
            layoutContainer.setVisibility(View.VISIBLE);
        }

        // The 800 ms delay lets the grid lay out and draw its images before the snapshot.
        // CollageCaptureTask does no background work, so its result runs back on the main thread.
        Handler captureHandler = new Handler();
        captureHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                new CollageCaptureTask().execute();
            }
        }, 800);


        // Resizes layoutContainer to mainImage's measured size and centers it in its parent. This
        // runs at 1000 ms, after the capture scheduled at 800 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                containerWidth = containerView.getWidth();
                containerHeight = containerView.getHeight();
                Log.d("qqq", "containerWidth:" + containerWidth);
                Log.d("qqq", "containerHeight:" + containerHeight );
                RenderScript mRS = RenderScript.create(getBaseContext());
                mRS.destroy();


                Log.e("NextActivity", "result" + workingBitmap);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainImage.getWidth(), mainImage.getHeight());
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                layoutContainer.setLayoutParams(params);


            }
        }, 1000);


        // Commits the preview: later tools start from the adjusted image. For alpha-only tools
        // currentBitmap is not changed, so the fade stays on the view and is not written into
        // workingBitmap. If no tool has produced a bitmap yet, currentBitmap is null and
        // workingBitmap becomes null.
        doneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doneLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                saveLayout.setVisibility(View.VISIBLE);
                adjustPanel.setVisibility(View.GONE);
                shapeListView.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.GONE);
                workingBitmap=currentBitmap;

            }
        });


        // Maps each key to a categoryNames index. For example "fb" loads 0 (alphabet), "tw" loads
        // 1 (animal), "number" loads 11 (numeric), and "education" loads 4 (educational). A key
        // that matches none of these starts no load.
        if (source.equals("fb")) {
            new CategoryLoadTask(0).execute();

        }
        if (source.equals("tw")) {
            new CategoryLoadTask(1).execute();

        }
        if (source.equals("birds")) {
            new CategoryLoadTask(2).execute();
        }
        if (source.equals("butterfly")) {
            new CategoryLoadTask(3).execute();
        }
        if (source.equals("education")) {
            new CategoryLoadTask(4).execute();
        }
        if (source.equals("fish")) {

            new CategoryLoadTask(5).execute();
        }
        if (source.equals("flower")) {

            new CategoryLoadTask(6).execute();
        }
        if (source.equals("frame")) {
            new CategoryLoadTask(7).execute();
        }
        if (source.equals("fruit")) {
            new CategoryLoadTask(8).execute();
        }
        if (source.equals("geometric")) {
            new CategoryLoadTask(9).execute();
        }
        if (source.equals("mermaid")) {
            new CategoryLoadTask(10).execute();
        }
        if (source.equals("number")) {
            new CategoryLoadTask(11).execute();
        }
        if (source.equals("transport")) {
            new CategoryLoadTask(12).execute();
        }
        if (source.equals("tree")) {
            new CategoryLoadTask(13).execute();
        }
        if (source.equals("other")) {
            new CategoryLoadTask(14).execute();
        }
    }

    public void adjust_effect(View v) {
        throw new NullPointerException();
    }


    /**
     * Has the public void (View) signature that a layout onClick attribute requires. setProgress
     * runs before the flags change, so any listener call it triggers is handled under the
     * previously active mode. It then shows currentBitmap, which the ambience slider fades.
     */
    public void gotoAmbi(View v) {
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setProgress(ambienceValue);
        ambienceIcon.setBackgroundResource(R.drawable.ambience1);
        contrastIcon.setBackgroundResource(R.drawable.contrast);
        saturationIcon.setBackgroundResource(R.drawable.saturation);
        brightnessIcon.setBackgroundResource(R.drawable.brightness);
        hueIcon.setBackgroundResource(R.drawable.hue);
        shadowIcon.setBackgroundResource(R.drawable.shadow);
        warmthIcon.setBackgroundResource(R.drawable.warmth);
        highlightIcon.setBackgroundResource(R.drawable.highlight);
        contrastMode = false;
        brightnessMode = false;
        saturationMode = false;
        hueMode = false;
        ambienceMode = true;
        shadowMode = false;
        warmthMode = false;
        highlightMode = false;

        mainImage.setImageBitmap(currentBitmap);
        drawingContainer.bringToFront();

    }

    /**
     * Only selects the tool. The preview does not change until the slider moves, and then the
     * brightness branch rebuilds it from workingBitmap.
     */
    public void gotoBright(View v) {
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setProgress(brightnessValue);
        brightnessIcon.setBackgroundResource(R.drawable.brightness1);
        contrastIcon.setBackgroundResource(R.drawable.contrast);
        saturationIcon.setBackgroundResource(R.drawable.saturation);
        hueIcon.setBackgroundResource(R.drawable.hue);
        ambienceIcon.setBackgroundResource(R.drawable.ambience);
        shadowIcon.setBackgroundResource(R.drawable.shadow);
        warmthIcon.setBackgroundResource(R.drawable.warmth);
        highlightIcon.setBackgroundResource(R.drawable.highlight);
        contrastMode = false;
        brightnessMode = true;
        saturationMode = false;
        hueMode = false;
        ambienceMode = false;
        shadowMode = false;
        warmthMode = false;
        highlightMode = false;


    }


    /**
     * Shows workingBitmap with a fixed filter that multiplies each RGB channel by 2^0.4 (about
     * 1.32). Nothing in this class clears the filter from mainImage, so it stays after switching
     * tools. The slider then fades the view.
     */
    public void gotoHigh(View v) {
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setProgress(highlightValue);
        highlightIcon.setBackgroundResource(R.drawable.highlight1);
        contrastIcon.setBackgroundResource(R.drawable.contrast);
        saturationIcon.setBackgroundResource(R.drawable.saturation);
        brightnessIcon.setBackgroundResource(R.drawable.brightness);
        hueIcon.setBackgroundResource(R.drawable.hue);
        ambienceIcon.setBackgroundResource(R.drawable.ambience);
        shadowIcon.setBackgroundResource(R.drawable.shadow);
        warmthIcon.setBackgroundResource(R.drawable.warmth);

        contrastMode = false;
        brightnessMode = false;
        saturationMode = false;
        hueMode = false;
        ambienceMode = false;
        shadowMode = false;
        warmthMode = false;
        highlightMode = true;

        mainImage.setImageBitmap(workingBitmap);
        adjustLayout.bringToFront();
        float brightness = (float) Math.pow(2, 0.4);
        ColorMatrix cMatrix = new ColorMatrix();

        cMatrix.set(new float[] { brightness, 0, 0, 0, 0,
                0, brightness, 0, 0, 0,
                0, 0, brightness, 0, 0,
                0, 0, 0, 1, 0 });

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cMatrix);
        mainImage.setColorFilter(filter);

    }
    /**
     * Only selects the tool. Moving the slider applies the hue shift centered on progress 180.
     */
    public void gotoHue(View v) {
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setProgress(hueValue);
        hueIcon.setBackgroundResource(R.drawable.hue1);
        contrastIcon.setBackgroundResource(R.drawable.contrast);
        saturationIcon.setBackgroundResource(R.drawable.saturation);
        brightnessIcon.setBackgroundResource(R.drawable.brightness);
        ambienceIcon.setBackgroundResource(R.drawable.ambience);
        shadowIcon.setBackgroundResource(R.drawable.shadow);
        warmthIcon.setBackgroundResource(R.drawable.warmth);
        highlightIcon.setBackgroundResource(R.drawable.highlight);
        contrastMode = false;
        brightnessMode = false;
        saturationMode = false;
        hueMode = true;
        ambienceMode = false;
        shadowMode = false;
        warmthMode = false;
        highlightMode = false;


    }
    /**
     * Only selects the tool. Moving the slider rebuilds the preview with saturation progress/200.
     */
    public void gotoSaturation(View v) {
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setProgress(saturationValue);
        saturationIcon.setBackgroundResource(R.drawable.saturation1);
        contrastIcon.setBackgroundResource(R.drawable.contrast);
        brightnessIcon.setBackgroundResource(R.drawable.brightness);
        hueIcon.setBackgroundResource(R.drawable.hue);
        ambienceIcon.setBackgroundResource(R.drawable.ambience);
        shadowIcon.setBackgroundResource(R.drawable.shadow);
        warmthIcon.setBackgroundResource(R.drawable.warmth);
        highlightIcon.setBackgroundResource(R.drawable.highlight);
        contrastMode = false;
        brightnessMode = false;
        saturationMode = true;
        hueMode = false;
        ambienceMode = false;
        shadowMode = false;
        warmthMode = false;
        highlightMode = false;

    }

    /**
     * Builds the shadow image once, when the tool is chosen. workingBitmap is drawn, a white
     * OVERLAY is composited on it, and workingBitmap is drawn again with MULTIPLY. MULTIPLY
     * multiplies each channel by the image's own value, so the result is never brighter than
     * before that step. The slider only fades the result.
     */
    public void gotoShadow(View v) {
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setProgress(shadowValue);
        shadowIcon.setBackgroundResource(R.drawable.shadow1);
        contrastIcon.setBackgroundResource(R.drawable.contrast);
        saturationIcon.setBackgroundResource(R.drawable.saturation);
        brightnessIcon.setBackgroundResource(R.drawable.brightness);
        hueIcon.setBackgroundResource(R.drawable.hue);
        ambienceIcon.setBackgroundResource(R.drawable.ambience);
        warmthIcon.setBackgroundResource(R.drawable.warmth);
        highlightIcon.setBackgroundResource(R.drawable.highlight);
        contrastMode = false;
        brightnessMode = false;
        saturationMode = false;
        hueMode = false;
        ambienceMode = false;
        shadowMode = true;
        warmthMode = false;
        highlightMode = false;

        Bitmap dstBitmap1 =Bitmap.createBitmap(workingBitmap.getWidth(), workingBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        dstBitmap1=dstBitmap1.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas1 = new Canvas(dstBitmap1);
        Paint paint1 = new Paint();
        Xfermode overlay = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);

        paint1.setXfermode(overlay);

        // Draws a mutable copy of workingBitmap, so the base image itself is never drawn into.
        canvas1.drawBitmap((workingBitmap.copy(Bitmap.Config.ARGB_8888, true) ), 0, 0, null);
        canvas1.drawColor(Color.argb(255, 255, 255, 255), PorterDuff.Mode.OVERLAY);
        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        canvas1.drawBitmap((workingBitmap.copy(Bitmap.Config.ARGB_8888, true) ), 0, 0, paint1);
        currentBitmap=dstBitmap1;
        mainImage.setImageBitmap(dstBitmap1);
        drawingContainer.bringToFront();




    }
    /**
     * Resets the bar to 125 before the flags change, so warmth mode always starts at its midpoint.
     * It then builds warmthBitmap from workingBitmap with a fixed tint color, using the same
     * OVERLAY and MULTIPLY steps as gotoShadow.
     */
    public void gotoW(View v) {
        seekBar.setProgress(125);
        seekBar.setVisibility(View.VISIBLE);
        warmthIcon.setBackgroundResource(R.drawable.warmth1);
        contrastIcon.setBackgroundResource(R.drawable.contrast);
        saturationIcon.setBackgroundResource(R.drawable.saturation);
        brightnessIcon.setBackgroundResource(R.drawable.brightness);
        hueIcon.setBackgroundResource(R.drawable.hue);
        ambienceIcon.setBackgroundResource(R.drawable.ambience);
        shadowIcon.setBackgroundResource(R.drawable.shadow);
        highlightIcon.setBackgroundResource(R.drawable.highlight);
        contrastMode = false;
        brightnessMode = false;
        saturationMode = false;
        hueMode = false;
        ambienceMode = false;
        shadowMode = false;
        warmthMode = true;
        highlightMode = false;

        warmthBitmap = Bitmap.createBitmap(workingBitmap.getWidth(), workingBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        warmthBitmap=warmthBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap dstBitmap1 = Bitmap.createBitmap(workingBitmap.getWidth(), workingBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        dstBitmap1= dstBitmap1.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas1 = new Canvas(warmthBitmap);
        Paint paint1 = new Paint();
        Xfermode overlay = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);

        paint1.setXfermode(overlay);

        canvas1.drawBitmap((workingBitmap.copy(Bitmap.Config.ARGB_8888, true) ), 0, 0, null);
        canvas1.drawColor(Color.argb(255, 254, 238, 152), PorterDuff.Mode.OVERLAY);
        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        canvas1.drawBitmap((workingBitmap.copy(Bitmap.Config.ARGB_8888, true) ), 0, 0, paint1);
        // currentBitmap and warmthBitmap point to the same object, so pressing Done commits the
        // fully tinted image whatever the slider's fade is.
        currentBitmap=warmthBitmap;
        mainImage.setImageBitmap(currentBitmap);
        adjustLayout.bringToFront();



    }





    /**
     * Only selects the tool. Moving the slider rebuilds the preview with the scale (progress +
     * 64)/128.
     */
    public void gotocontrast(View v) {
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setProgress(contrastValue);
        contrastIcon.setBackgroundResource(R.drawable.contrast1);
        saturationIcon.setBackgroundResource(R.drawable.saturation);
        brightnessIcon.setBackgroundResource(R.drawable.brightness);
        hueIcon.setBackgroundResource(R.drawable.hue);
        ambienceIcon.setBackgroundResource(R.drawable.ambience);
        shadowIcon.setBackgroundResource(R.drawable.shadow);
        warmthIcon.setBackgroundResource(R.drawable.warmth);
        highlightIcon.setBackgroundResource(R.drawable.highlight);
        contrastMode = true;
        brightnessMode = false;
        saturationMode = false;
        hueMode = false;
        ambienceMode = false;
        shadowMode = false;
        warmthMode = false;
        highlightMode = false;


    }


    /**
     * Releases the ad before the activity's own teardown.
     */
    @Override
    public void onDestroy() {
        if (interstitialAd != null){
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Runs after every onCreate and after returning from any screen opened here. It empties both
     * shared image lists each time. The collage grid is built only in onCreate, so it keeps using
     * the references already copied into collageBitmaps.
     */
    @Override
    public void onResume() {
        SharedImages.images.clear();

        selectedBitmaps.clear();
        super.onResume();
    }

    /**
     * Loads one category's shapes and their shadows from assets. onPreExecute clears both lists
     * and shows a dialog on the main thread. doInBackground decodes the files on a worker thread,
     * and onPostExecute shows the shapes in subListView.
     */
    public class CategoryLoadTask extends AsyncTask<Void, Void, Void> {
        public int categoryIndex;
        public ProgressDialog progressDialog;

        public CategoryLoadTask(int categoryIndex) {
            this.categoryIndex = categoryIndex;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(NextActivity.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The lists are cleared before decoding starts, so the new category fills them from
            // index 0 and shapes and shadows stay aligned by position.
            categoryBitmaps.clear();
            shadowBitmaps.clear();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Overwrites the shared assetNames field. CollageCaptureTask later reads the same
                // field to build shadow paths.
                assetNames = getAssets().list(categoryNames[categoryIndex]);

                for (int i = 0; i < assetNames.length; i++) {
                    Bitmap categoryBitmap = BitmapFactory.decodeStream(getAssets().open(categoryNames[categoryIndex] + "/" + assetNames[i]));

                    categoryBitmaps.add(categoryBitmap);
                }


                for (int i = 0; i < assetNames.length; i++) {
                    System.gc();
                    Bitmap shadowBitmap = BitmapFactory.decodeStream(getAssets().open(categoryNames[categoryIndex] + "shadow/" + assetNames[i]));

                    shadowBitmaps.add(shadowBitmap);
                }


            } catch (IOException e) {
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Replaces the listAdapter field with a new adapter over categoryBitmaps.
            // shapeListView keeps the adapter it was given in onCreate.
            listAdapter = new BitmapGridAdapter(NextActivity.this, categoryBitmaps);

            subListView.setAdapter(listAdapter);
            subListView.setVisibility(View.VISIBLE);
            // Dismisses this task's own dialog, not the activity's progressDialog.
            progressDialog.dismiss();

        }

    }



    /**
     * Takes the grid snapshot after the 800 ms delay. All of its work is in onPostExecute, which
     * runs on the main thread. It then composes the shape at position from the category named by
     * source.
     */
    public class CollageCaptureTask extends AsyncTask<Void, Void, Void> {


        @Override
        public Void doInBackground(Void... voids) {
            return null;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }


        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            layoutContainer.setDrawingCacheEnabled(true);
            // Copies the cache before disabling it, because disabling frees the cache bitmap. The
            // mutable copy is what composeCollage scales for every later shape.
            layoutBitmap = layoutContainer.getDrawingCache().copy(Bitmap.Config.ARGB_8888,true);
            layoutContainer.setDrawingCacheEnabled(false);
            // Hides the grid after the capture, so later compositions reuse layoutBitmap instead
            // of the live view.
            layoutContainer.setVisibility(View.GONE);

            if (source.equals("fb")) {

                try {

                    // Appends a freshly decoded shadow and then reads shadowBitmaps.get(position).
                    // That returns the appended bitmap only when the list held exactly position
                    // entries before the add; otherwise it returns the shadow CategoryLoadTask
                    // loaded at that index.
                    shadowBitmaps.add(BitmapFactory.decodeStream(getAssets().open(categoryNames[0] + "shadow/" + assetNames[position])));
                    composeCollage(categoryBitmaps.get(position), shadowBitmaps.get(position));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            if (source.equals("tw")) {

                try {
                    shadowBitmaps.add(BitmapFactory.decodeStream(getAssets().open(categoryNames[1] + "shadow/" + assetNames[position])));
                    composeCollage(categoryBitmaps.get(position), shadowBitmaps.get(position));

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }


            if (source.equals("birds")) {

                try {

                    shadowBitmaps.add(BitmapFactory.decodeStream(getAssets().open(categoryNames[2] + "shadow/" + assetNames[position])));
                    composeCollage(categoryBitmaps.get(position), shadowBitmaps.get(position));
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
            if (source.equals("butterfly")) {

                try {

                    shadowBitmaps.add(BitmapFactory.decodeStream(getAssets().open(categoryNames[3] + "shadow/" + assetNames[position])));
                    composeCollage(categoryBitmaps.get(position), shadowBitmaps.get(position));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (source.equals("education")) {

                try {

                    shadowBitmaps.add(BitmapFactory.decodeStream(getAssets().open(categoryNames[4] + "shadow/" + assetNames[position])));
                    composeCollage(categoryBitmaps.get(position), shadowBitmaps.get(position));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            if (source.equals("fish")) {

                try {

                    shadowBitmaps.add(BitmapFactory.decodeStream(getAssets().open(categoryNames[5] + "shadow/" + assetNames[position])));
                    composeCollage(categoryBitmaps.get(position), shadowBitmaps.get(position));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            if (source.equals("flower")) {

                try {

                    shadowBitmaps.add(BitmapFactory.decodeStream(getAssets().open(categoryNames[6] + "shadow/" + assetNames[position])));
                    composeCollage(categoryBitmaps.get(position), shadowBitmaps.get(position));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            if (source.equals("frame")) {

                try {
                    shadowBitmaps.add(BitmapFactory.decodeStream(getAssets().open(categoryNames[7] + "shadow/" + assetNames[position])));
                    composeCollage(categoryBitmaps.get(position), shadowBitmaps.get(position));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            if (source.equals("fruit")) {


                try {
                    shadowBitmaps.add(BitmapFactory.decodeStream(getAssets().open(categoryNames[8] + "shadow/" + assetNames[position])));
                    composeCollage(categoryBitmaps.get(position), shadowBitmaps.get(position));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            if (source.equals("geometric")) {


                try {
                    shadowBitmaps.add(BitmapFactory.decodeStream(getAssets().open(categoryNames[9] + "shadow/" + assetNames[position])));
                    composeCollage(categoryBitmaps.get(position), shadowBitmaps.get(position));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            if (source.equals("mermaid")) {


                try {
                    shadowBitmaps.add(BitmapFactory.decodeStream(getAssets().open(categoryNames[10] + "shadow/" + assetNames[position])));
                    composeCollage(categoryBitmaps.get(position), shadowBitmaps.get(position));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            if (source.equals("number")) {


                try {
                    shadowBitmaps.add(BitmapFactory.decodeStream(getAssets().open(categoryNames[11] + "shadow/" + assetNames[position])));
                    composeCollage(categoryBitmaps.get(position), shadowBitmaps.get(position));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            if (source.equals("transport")) {


                try {
                    shadowBitmaps.add(BitmapFactory.decodeStream(getAssets().open(categoryNames[12] + "shadow/" + assetNames[position])));
                    composeCollage(categoryBitmaps.get(position), shadowBitmaps.get(position));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            if (source.equals("tree")) {


                try {
                    shadowBitmaps.add(BitmapFactory.decodeStream(getAssets().open(categoryNames[13] + "shadow/" + assetNames[position])));
                    composeCollage(categoryBitmaps.get(position), shadowBitmaps.get(position));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            if (source.equals("other")) {


                try {
                    shadowBitmaps.add(BitmapFactory.decodeStream(getAssets().open(categoryNames[14] + "shadow/" + assetNames[position])));
                    composeCollage(categoryBitmaps.get(position), shadowBitmaps.get(position));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            // This inner class declares no progressDialog, so this dismisses the activity's dialog
            // shown in onCreate.
            progressDialog.dismiss();

            findViewById(R.id.progress).setVisibility(View.GONE);
        }
    }


    /**
     * Stretches layoutBitmap to the shape's size, which CollageCaptureTask must already have set,
     * and ignores aspect ratio. For example, a 1080x1080 capture and a 500x400 shape give a
     * 500x400 layer. It then masks that layer by the shape, puts the scaled shadow underneath, and
     * shows the result in both main image views.
     */
    public void composeCollage(Bitmap bitmap, Bitmap bitmapShadow) {
        sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        Bitmap result = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // workingBitmap refers to the same object as result, so it holds the masked collage after
        // the drawing below. It never includes the shadow layer added later.
        workingBitmap=result;
        Bitmap scaledLayout = Bitmap.createScaledBitmap(layoutBitmap, result.getWidth(), result.getHeight(), true);

        Canvas c = new Canvas(result);

        // Keeps the captured collage only where the letter shape is opaque
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN multiplies each collage pixel by the shape's alpha at that point, so
        // half-transparent shape edges give half-transparent collage pixels.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        if(scaledLayout != null) {
           c.drawBitmap(scaledLayout, 0, 0, null);
           } else {
           Log.d("DEBUG","background is null");
         }
        // Drawing source bitmap
        c.drawBitmap(sourceBitmap, 0, 0, p);


        p.setXfermode(null);

        // The shadow is stretched to the same size as the masked collage so the two layers line up
        // pixel for pixel.
        bitmapShadow = Bitmap.createScaledBitmap(bitmapShadow, result.getWidth(), result.getHeight(), true);


        final Bitmap resultBitmap = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(resultBitmap);

        // The shadow is drawn first, so it sits beneath the masked collage in the final image.
        canvas.drawBitmap(bitmapShadow, 0, 0, null);
        canvas.drawBitmap(result, 0, 0, null);


        // Both views receive the same bitmap object.
        mainImage.setImageBitmap(resultBitmap);
        mainImage2.setImageBitmap(resultBitmap);


        maskImage.setVisibility(View.VISIBLE);
        // Shows an unmasked copy of the shape, separate from the bitmap passed in.
        maskImage.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));


    }

}
