/*
 * Runs the text-sticker editor and turns its text into a sticker on NextActivity's static
 * drawingContainer. In onCreate, the keyboard, font and colour buttons switch between the soft
 * keyboard and two grid panels. The font grid comes from Share_Activity.FontAdapter and the colour
 * grid from ColorAdapter. The align button cycles the editor's gravity, and confirm snapshots the
 * editor and adds the result. currentSticker is static, so the sticker left in edit mode carries
 * over to the next editor instance and to the container's touch listener.
 * NextActivity.drawingContainer must be set before this activity is created.
 */
package com.sydadex.collage.text.photo.alphabetcollagemaker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import collage.ui.ColorAdapter;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;

import androidx.appcompat.app.AppCompatActivity;

import sticker.EditableText;

/**
 * Editor for one text sticker. The user types, then picks a font, colour and alignment. Confirm
 * renders the text to a bitmap, trims its transparent margin, and adds it as an EditableText to
 * NextActivity.drawingContainer.
 */
public class Text_Color_Activity extends AppCompatActivity {

    /**
     * The last confirmed sticker image. It first holds the full redrawn snapshot, then the trimmed
     * crop, or null when the text has no visible pixels.
     */
    public static Bitmap stickerBitmap;
    /**
     * Static so it outlives this activity. The container's touch listener and the next confirm,
     * possibly from a new editor instance, use it to switch the previous sticker out of edit mode.
     */
    public static EditableText currentSticker;
    /**
     * Replaced on each confirm, sized to the snapshot view and used only to draw that view.
     */
    public static Canvas drawingCanvas;
    public static Bitmap drawingBitmap;
    public RecyclerView textRecycler,colorRecycler;
    public LinearLayout textLayout,colorLayout;
    public android.widget.ImageView keyboardButton,textButton,colorButton,alignButton,confirmButton;
    public InputMethodManager inputMethodManager;
    public EditText textEditor;
    /**
     * Alignment state: 0 is left, 1 is centre, 2 is right. It always starts at 0, whatever gravity
     * the layout gave the editor, so the first tap always selects centre.
     */
    public int alignment = 0;

    /**
     * Colour resource ids in grid order, 255 entries: c1–c149, then c1150–c1159, then c150–c245.
     * The ten c115x ids therefore sit between c149 and c150. At 8 per row this makes 32 rows, the
     * last with 7 swatches.
     */
    public int[] colorResIds = new int[]
            {
                    R.color.c1,
                    R.color.c2,
                    R.color.c3,
                    R.color.c4,
                    R.color.c5,
                    R.color.c6,
                    R.color.c7,
                    R.color.c8,
                    R.color.c9,
                    R.color.c10,
                    R.color.c11,
                    R.color.c12,
                    R.color.c13,
                    R.color.c14,
                    R.color.c15,
                    R.color.c16,
                    R.color.c17,
                    R.color.c18,
                    R.color.c19,
                    R.color.c20,
                    R.color.c21,
                    R.color.c22,
                    R.color.c23,
                    R.color.c24,
                    R.color.c25,
                    R.color.c26,
                    R.color.c27,
                    R.color.c28,
                    R.color.c29,
                    R.color.c30,
                    R.color.c31,
                    R.color.c32,
                    R.color.c33,
                    R.color.c34,
                    R.color.c35,
                    R.color.c36,
                    R.color.c37,
                    R.color.c38,
                    R.color.c39,
                    R.color.c40,
                    R.color.c41,
                    R.color.c42,
                    R.color.c43,
                    R.color.c44,
                    R.color.c45,
                    R.color.c46,
                    R.color.c47,
                    R.color.c48,
                    R.color.c49,
                    R.color.c50,
                    R.color.c51,
                    R.color.c52,
                    R.color.c53,
                    R.color.c54,
                    R.color.c55,
                    R.color.c56,
                    R.color.c57,
                    R.color.c58,
                    R.color.c59,
                    R.color.c60,
                    R.color.c61,
                    R.color.c62,
                    R.color.c63,
                    R.color.c64,
                    R.color.c65,
                    R.color.c66,
                    R.color.c67,
                    R.color.c68,
                    R.color.c69,
                    R.color.c70,
                    R.color.c71,
                    R.color.c72,
                    R.color.c73,
                    R.color.c74,
                    R.color.c75,
                    R.color.c76,
                    R.color.c77,
                    R.color.c78,
                    R.color.c79,
                    R.color.c80,
                    R.color.c81,
                    R.color.c82,
                    R.color.c83,
                    R.color.c84,
                    R.color.c85,
                    R.color.c86,
                    R.color.c87,
                    R.color.c88,
                    R.color.c89,
                    R.color.c90,
                    R.color.c91,
                    R.color.c92,
                    R.color.c93,
                    R.color.c94,
                    R.color.c95,
                    R.color.c96,
                    R.color.c97,
                    R.color.c98,
                    R.color.c99,
                    R.color.c100,
                    R.color.c101,
                    R.color.c102,
                    R.color.c103,
                    R.color.c104,
                    R.color.c105,
                    R.color.c106,
                    R.color.c107,
                    R.color.c108,
                    R.color.c109,
                    R.color.c110,
                    R.color.c111,
                    R.color.c112,
                    R.color.c113,
                    R.color.c114,
                    R.color.c115,
                    R.color.c116,
                    R.color.c117,
                    R.color.c118,
                    R.color.c119,
                    R.color.c120,
                    R.color.c121,
                    R.color.c122,
                    R.color.c123,
                    R.color.c124,
                    R.color.c125,
                    R.color.c126,
                    R.color.c127,
                    R.color.c128,
                    R.color.c129,
                    R.color.c130,
                    R.color.c131,
                    R.color.c132,
                    R.color.c133,
                    R.color.c134,
                    R.color.c135,
                    R.color.c136,
                    R.color.c137,
                    R.color.c138,
                    R.color.c139,
                    R.color.c140,
                    R.color.c141,
                    R.color.c142,
                    R.color.c143,
                    R.color.c144,
                    R.color.c145,
                    R.color.c146,
                    R.color.c147,
                    R.color.c148,
                    R.color.c149,
                    R.color.c1150,
                    R.color.c1151,
                    R.color.c1152,
                    R.color.c1153,
                    R.color.c1154,
                    R.color.c1155,
                    R.color.c1156,
                    R.color.c1157,
                    R.color.c1158,
                    R.color.c1159,
                    R.color.c150,
                    R.color.c151,
                    R.color.c152,
                    R.color.c153,
                    R.color.c154,
                    R.color.c155,
                    R.color.c156,
                    R.color.c157,
                    R.color.c158,
                    R.color.c159,
                    R.color.c160,
                    R.color.c161,
                    R.color.c162,
                    R.color.c163,
                    R.color.c164,
                    R.color.c165,
                    R.color.c166,
                    R.color.c167,
                    R.color.c168,
                    R.color.c169,
                    R.color.c170,
                    R.color.c171,
                    R.color.c172,
                    R.color.c173,
                    R.color.c174,
                    R.color.c175,
                    R.color.c176,
                    R.color.c177,
                    R.color.c178,
                    R.color.c179,
                    R.color.c180,
                    R.color.c181,
                    R.color.c182,
                    R.color.c183,
                    R.color.c184,
                    R.color.c185,
                    R.color.c186,
                    R.color.c187,
                    R.color.c188,
                    R.color.c189,
                    R.color.c190,
                    R.color.c191,
                    R.color.c192,
                    R.color.c193,
                    R.color.c194,
                    R.color.c195,
                    R.color.c196,
                    R.color.c197,
                    R.color.c198,
                    R.color.c199,
                    R.color.c200,
                    R.color.c201,
                    R.color.c202,
                    R.color.c203,
                    R.color.c204,
                    R.color.c205,
                    R.color.c206,
                    R.color.c207,
                    R.color.c208,
                    R.color.c209,
                    R.color.c210,
                    R.color.c211,
                    R.color.c212,
                    R.color.c213,
                    R.color.c214,
                    R.color.c215,
                    R.color.c216,
                    R.color.c217,
                    R.color.c218,
                    R.color.c219,
                    R.color.c220,
                    R.color.c221,
                    R.color.c222,
                    R.color.c223,
                    R.color.c224,
                    R.color.c225,
                    R.color.c226,
                    R.color.c227,
                    R.color.c228,
                    R.color.c229,
                    R.color.c230,
                    R.color.c231,
                    R.color.c232,
                    R.color.c233,
                    R.color.c234,
                    R.color.c235,
                    R.color.c236,
                    R.color.c237,
                    R.color.c238,
                    R.color.c239,
                    R.color.c240,
                    R.color.c241,
                    R.color.c242,
                    R.color.c243,
                    R.color.c244,
                    R.color.c245
            };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_color);
        getSupportActionBar().hide();

        // NextActivity.drawingContainer must already exist when this opens. Returning false leaves the
        // touch unconsumed, so the canvas still handles it after the current sticker leaves edit
        // mode.
        NextActivity.drawingContainer.setOnTouchListener((view, motionEvent) -> {
            if (currentSticker != null) {
                currentSticker.setInEdit(false);
            }
            return false;
        });

        textEditor = (EditText) findViewById(R.id.text21);
        textRecycler = (RecyclerView) findViewById(R.id.recycleview_text);
        colorRecycler = (RecyclerView) findViewById(R.id.recycleview_color);
        textLayout = (LinearLayout) findViewById(R.id.text_ll4);
        colorLayout = (LinearLayout) findViewById(R.id.color_ll4);
        keyboardButton = (android.widget.ImageView) findViewById(R.id.btn_1);
        textButton = (android.widget.ImageView) findViewById(R.id.btn_2);
        colorButton = (android.widget.ImageView) findViewById(R.id.btn_3);
        alignButton = (android.widget.ImageView) findViewById(R.id.btn_4);
        confirmButton = (android.widget.ImageView) findViewById(R.id.btn_5);

        keyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes both panels, then toggleSoftInput flips the keyboard, so a second tap
                // while it is showing hides it. SHOW_FORCED keeps it up until it is hidden
                // explicitly.
                textLayout.setVisibility(View.GONE);
                colorLayout.setVisibility(View.GONE);


                InputMethodManager systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (systemService != null) {
                    systemService.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }

            }
        });

        // The adapter is declared in Share_Activity but uses this activity as its context. The
        // grid shows 4 fonts per row.
        Share_Activity.FontAdapter fontAdapter = new Share_Activity.FontAdapter(this);

        textRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        textRecycler.setAdapter(fontAdapter);

        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides the keyboard and sets the window's soft input state to always hidden, then
                // toggles the font panel. Opening the font panel also closes the colour panel;
                // closing it leaves the colour panel as it was.
                inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                if (textLayout.getVisibility() == View.GONE) {
                    textLayout.setVisibility(View.VISIBLE);
                    colorLayout.setVisibility(View.GONE);
                } else {
                    textLayout.setVisibility(View.GONE);
                }
            }
        });

        // ColorAdapter receives the colour ids and the editor itself. The grid shows 8 swatches
        // per row.
        ColorAdapter colorAdapter = new ColorAdapter(this, this.colorResIds, this.textEditor);
        colorRecycler.setLayoutManager(new GridLayoutManager(this, 8));
        colorRecycler.setAdapter(colorAdapter);

        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the font button: opening the colour panel closes the font panel. Unlike
                // the font button, it does not change the window's soft input mode.
                inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (colorLayout.getVisibility() == View.GONE) {
                    colorLayout.setVisibility(View.VISIBLE);
                    textLayout.setVisibility(View.GONE);
                } else {
                    colorLayout.setVisibility(View.GONE);
                }
            }
        });


        alignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap moves one step through the cycle. From 0 (left) it sets CENTER, the
                // centre icon and 1; from 1 it sets RIGHT and 2; from 2 it sets LEFT and 0.
                if (alignment == 0) {
                    textEditor.setGravity(Gravity.CENTER);
                    alignButton.setImageResource(R.drawable.center);
                    alignment = 1;
                } else if (alignment == 1) {
                    textEditor.setGravity(Gravity.RIGHT);
                    alignButton.setImageResource(R.drawable.righttalign);
                    alignment = 2;
                } else if (alignment == 2) {
                    textEditor.setGravity(Gravity.LEFT);
                    alignButton.setImageResource(R.drawable.leftalign);
                    alignment = 0;
                }

            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {


                // Empty text skips everything here, so finish runs with no sticker added and
                // currentSticker unchanged. Text made only of spaces still passes this check.
                if (!textEditor.getText().toString().isEmpty()) {

                    // This view is never attached to a layout; it only exists to redraw the
                    // snapshot at its own measured size.
                    final ImageView imgView = new ImageView(Text_Color_Activity.this);


                    // The cursor and the editor background are removed before the snapshot so they
                    // do not appear in the captured pixels and widen the trimmed bounds.
                    textEditor.setCursorVisible(false);
                    textEditor.setBackgroundResource(android.R.color.transparent);

                    // Building the cache first makes getDrawingCache return a picture of the
                    // editor as it is now, with its current font, colour and gravity.
                    textEditor.buildDrawingCache();
                    Bitmap textBitmap = textEditor.getDrawingCache();

                    imgView.setImageBitmap(textBitmap);

                    int mesurewidth = imgView.getMeasuredWidth();
                    int mesureheight = imgView.getMeasuredHeight();

                    // When the view already has a measured height, the bitmap takes its laid-out
                    // width and height and the view is laid out again at its current bounds.
                    if (mesureheight > 0) {

                        drawingBitmap = Bitmap.createBitmap(imgView.getWidth(), imgView.getHeight(), Bitmap.Config.ARGB_8888);
                        drawingCanvas = new Canvas(drawingBitmap);
                        int left = imgView.getLeft();
                        int top = imgView.getTop();
                        int right = imgView.getRight();
                        int bottom = imgView.getBottom();

                        imgView.layout(left, top, right, bottom);

                    } else {
                        // Otherwise the view is measured with spec -2, the bitmap is sized to the
                        // measured width and height, and the view is laid out from the origin at
                        // that size.
                        imgView.measure(-2, -2);
                        mesurewidth = imgView.getMeasuredWidth();
                        mesureheight = imgView.getMeasuredHeight();
                        drawingBitmap = Bitmap.createBitmap(mesurewidth, mesureheight, Bitmap.Config.ARGB_8888);
                        drawingCanvas = new Canvas(drawingBitmap);

                        imgView.layout(0, 0, mesurewidth, mesureheight);

                    }

                    // drawingBitmap receives the redrawn snapshot. stickerBitmap points at it only
                    // until the trim below replaces it with a crop or null.
                    imgView.draw(drawingCanvas);
                    stickerBitmap = drawingBitmap;


                    // Find the bounds of the non-transparent pixels to trim the text image
                    int fromLeft = textBitmap.getWidth();
                    int fromTop = textBitmap.getHeight();
                    int toRight = -1;
                    int toBottom = -1;

                    // Because fromLeft and fromTop start at the full size and toRight and toBottom
                    // start at -1, the first visible pixel sets all four bounds. The scan calls
                    // getPixel once per pixel, row by row. A pixel counts when its alpha byte,
                    // bits 24–31 of the ARGB value, is above 0, so faint anti-aliased edges are
                    // kept.
                    int i = 0;
                    while (i < textBitmap.getHeight()) {

                        int j = 0;
                        while (j < textBitmap.getWidth()) {
                            if (((textBitmap.getPixel(j, i) >> 24) & 255) > 0) {
                                if (j < fromLeft) {
                                    fromLeft = j;
                                }
                                if (j > toRight) {
                                    toRight = j;
                                }
                                if (i < fromTop) {
                                    fromTop = i;
                                }
                                if (i > toBottom) {
                                    toBottom = i;
                                }
                            }
                            j++;
                        }
                        i++;
                    }


                    // For example, in a 200×60 snapshot whose visible pixels span columns 12–150
                    // and rows 8–47, the crop starts at (12, 8) and is 139×40. With no visible
                    // pixel, toRight stays -1, below fromLeft, and stickerBitmap becomes null.
                    if (toRight >= fromLeft && toBottom >= fromTop) {
                        stickerBitmap = Bitmap.createBitmap(textBitmap, fromLeft, fromTop, (toRight - fromLeft) + 1, (toBottom - fromTop) + 1);
                    } else {
                        stickerBitmap = null;
                    }


                    // The sticker is built with the container's context, not this activity,
                    // because it stays in that container after this editor finishes.
                    EditableText editableText = new EditableText(NextActivity.drawingContainer.getContext());
                    editableText.setBitmap(stickerBitmap);


                    // The sticker fills the container and is centred. NextActivity.drawingContainer
                    // must already exist.
                    NextActivity.drawingContainer.addView(editableText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

                    // Only one sticker stays in edit mode: the previous one is switched off before
                    // the new one becomes currentSticker.
                    if (currentSticker != null) {
                        currentSticker.setInEdit(false);
                    }

                    currentSticker = editableText;

                    editableText.setInEdit(true);

                    currentSticker.setOperationListener(new EditableText.StickerOperationListener() {

                    });
                }


                // finish runs on every confirm tap, whether or not a sticker was added, and closes
                // the editor.
                finish();

            }
        });
    }

}
