/*
 * Robolectric tests for NextActivity, the collage editor: composing the chosen photos inside a
 * shape, switching shapes, the adjust panel and each slider's rule, the background colour sheet
 * and the delayed back. openEditor fills the static NextActivity.selectedBitmaps, starts the
 * activity with the extras the picker sends, and idles so the delayed capture has run. Tests read
 * the result from mainImage's BitmapDrawable through shownPixel. SaveShareTest reuses openEditor
 * and idle.
 */
package com.sydadex.collage.text.photo.alphabetcollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.NextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * This is the colour the composed image must show where the item's shadow falls, outside the
     * photos.
     */
    static final int SHADOW = 0xFF333333;

    /**
     * Opens the editor as MultiPhotoSelectActivity does, on the first alphabet item (a circle).
     * Its AsyncTasks run at once, so the category is loaded before the capture 800 ms later.
     */
    static NextActivity openEditor(Integer... colors) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The list is static and is cleared first, so photos from an earlier test or call do not
        // remain.
        NextActivity.selectedBitmaps.clear();
        for (int color : colors) {
            // Each photo is a solid 20x20 bitmap, so a pixel inside a photo tells which photo it
            // came from.
            Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            photo.eraseColor(color);
            NextActivity.selectedBitmaps.add(photo);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NextActivity.class).putExtra("fb", "fb").putExtra("pos", 0);
        NextActivity editor = Robolectric.buildActivity(NextActivity.class, intent).setup().get();
        // 1100 ms passes the capture delay given above with 300 ms to spare.
        idle(1100);
        return editor;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Reads the pixel mainImage currently shows. This works only while its drawable is a
     * BitmapDrawable.
     */
    static int shownPixel(NextActivity editor, int x, int y) {
        return ((BitmapDrawable) editor.mainImage.getDrawable()).getBitmap().getPixel(x, y);
    }

    @Test
    public void composesThePhotosInsideTheItemOverItsShadow() {
        Integer[] four = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        Integer[] eight = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.WHITE, Color.BLACK};
        // The test runs once with four photos and once with eight, and each count must fill the
        // item.
        for (Integer[] photos : Arrays.asList(four, eight)) {
            NextActivity editor = openEditor(photos);
            Bitmap composed = ((BitmapDrawable) editor.mainImage.getDrawable()).getBitmap();
            // The composed bitmap is 200 wide. (100,100) and (100,40) lie inside the circle and
            // must be photo colours. (15,100), near the left edge, is shadow, and the corner (2,2)
            // is fully transparent (0).
            assertEquals(200, composed.getWidth());
            assertTrue(Arrays.asList(photos).contains(composed.getPixel(100, 100)));
            assertTrue(Arrays.asList(photos).contains(composed.getPixel(100, 40)));
            assertEquals(SHADOW, composed.getPixel(15, 100));
            assertEquals(0, composed.getPixel(2, 2));
            assertEquals(View.GONE, editor.findViewById(R.id.progress).getVisibility());
            // photos[photos.length - 1] is yellow for four photos and black for eight.
            assertTrue(StickerTextTest.holds(composed, photos[photos.length - 1]));
        }
    }

    @Test
    public void otherShapesLoadIntoTheSubListAndATapRecomposes() {
        NextActivity editor = openEditor(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        // The shape row has 15 entries, and the one at index 2 loads three items.
        assertEquals(15, editor.shapeListView.row.getChildCount());
        editor.shapeListView.row.getChildAt(2).performClick();
        // Idling 100 ms lets the tap's loading finish before the counts are read.
        idle(100);
        assertEquals(3, editor.categoryBitmaps.size());
        assertEquals(View.VISIBLE, editor.subListView.getVisibility());
        assertEquals(3, editor.subListView.row.getChildCount());
        // the first bird item is a triangle: its lower left corner now holds the collage, where
        // the alphabet circle had nothing
        assertEquals(0, shownPixel(editor, 30, 170));
        editor.subListView.row.getChildAt(0).performClick();
        // Tapping the first sub-item recomposes at once, with no idle needed.
        assertTrue(List.of(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW).contains(shownPixel(editor, 30, 170)));
    }

    @Test
    public void theAdjustPanelOpensAndDoneCommitsTheAdjustedImage() {
        NextActivity editor = openEditor(Color.RED, Color.RED, Color.RED, Color.RED);
        // Opening adjust swaps the save bar for the adjust bar.
        editor.findViewById(R.id.adjustm_1).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.adjust_1).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.save_1).getVisibility());
        // Choosing brightness must colour its own icon and the contrast icon differently, as
        // sampled by iconColor.
        editor.findViewById(R.id.brightimg).performClick();
        assertEquals(0xFFFF9800, iconColor(editor.brightnessIcon));
        assertEquals(0xFFDDDDDD, iconColor(editor.contrastIcon));
        // Red becomes 155 at progress 27. The next test shows 127 leaves red unchanged, which fits
        // 255 + (27 - 127) = 155.
        editor.seekBar.setProgress(27);
        // Done hides the adjust bar, brings back save, and makes the adjusted bitmap the new
        // working base (the same object).
        editor.findViewById(R.id.done).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.adjust_1).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.save_1).getVisibility());
        assertSame(editor.currentBitmap, editor.workingBitmap);
        // contrast 64 is neutral, so it shows the committed, darker base
        editor.findViewById(R.id.constt).performClick();
        editor.seekBar.setProgress(64);
        assertEquals(Color.rgb(155, 0, 0), shownPixel(editor, 100, 100));
    }

    /**
     * Samples pixel (4,36) of the icon's background, which must be a BitmapDrawable.
     */
    static int iconColor(ImageView icon) {
        return ((BitmapDrawable) icon.getBackground()).getBitmap().getPixel(4, 36);
    }

    @Test
    public void eachAdjustmentFollowsItsRule() {
        NextActivity editor = openEditor(Color.RED, Color.RED, Color.RED, Color.RED);
        // The goto methods are called with null, and the test shows they need no view.
        editor.gotoBright(null);
        editor.seekBar.setProgress(127);
        assertEquals(Color.RED, shownPixel(editor, 100, 100));
        editor.seekBar.setProgress(27);
        assertEquals(Color.rgb(155, 0, 0), shownPixel(editor, 100, 100));

        editor.gotocontrast(null);
        // Contrast 0 pulls red toward mid-grey: the red channel must be within 1 of 128.
        editor.seekBar.setProgress(0);
        assertEquals(128, Color.red(shownPixel(editor, 100, 100)), 1);

        editor.gotoSaturation(null);
        // Progress goes to 1 first so that 0 is a real change, because a seekbar notifies only
        // when its progress changes. At 0 the pixel must be grey, with all channels equal.
        editor.seekBar.setProgress(1);
        editor.seekBar.setProgress(0);
        int grey = shownPixel(editor, 100, 100);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));

        editor.gotoHue(null);
        // Hue 180 leaves red as it is. 300 turns it until green is greater than red.
        editor.seekBar.setProgress(180);
        assertEquals(Color.RED, shownPixel(editor, 100, 100));
        editor.seekBar.setProgress(300);
        int turned = shownPixel(editor, 100, 100);
        assertTrue(Color.green(turned) > Color.red(turned));

        editor.gotoAmbi(null);
        // Ambience and shadow change the view's alpha, not the pixels: 125 gives 0.5 and shadow at
        // 250 gives 0.
        editor.seekBar.setProgress(125);
        assertEquals(0.5f, editor.mainImage.getAlpha(), 0.001f);

        editor.gotoShadow(null);
        editor.seekBar.setProgress(250);
        assertEquals(0f, editor.mainImage.getAlpha(), 0.001f);

        editor.gotoW(null);
        // Warmth shows warmthBitmap at view alpha 62/125 = 0.496, and progress 125 reaches full
        // alpha.
        editor.seekBar.setProgress(62);
        assertEquals(0.496f, editor.mainImage.getAlpha(), 0.001f);
        assertSame(editor.warmthBitmap, ((BitmapDrawable) editor.mainImage.getDrawable()).getBitmap());
        editor.seekBar.setProgress(125);
        assertEquals(1f, editor.mainImage.getAlpha(), 0.001f);
        // The image alpha stays at 255 while the view alpha changes.
        assertEquals(255, editor.mainImage.getImageAlpha());

        editor.gotoHigh(null);
        // Highlight at 100 gives alpha 0.5 and also sets a colour filter.
        editor.seekBar.setProgress(100);
        assertEquals(0.5f, editor.mainImage.getAlpha(), 0.001f);
        assertTrue(editor.mainImage.getColorFilter() != null);
    }

    @Test
    public void aBackgroundColourTapShowsItAndMarksOnlyIt() {
        NextActivity editor = openEditor(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        // The background button opens a dialog that holds a colour strip.
        editor.bgLayout.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView strip = sheet.findViewById(R.id.rec_background1);
        // The strip is measured and laid out by hand at 2000x200, so row 3 has a view holder to
        // click.
        strip.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 2000, 200);
        strip.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Row 3 fills colorImage with md_red_400, and only that item is marked selected.
        assertEquals(editor.getColor(R.color.md_red_400), ((ColorDrawable) editor.colorImage.getDrawable()).getColor());
        for (int i = 0; i < editor.colorItems.size(); i++) {
            assertEquals(i == 3, editor.colorItems.get(i).selected);
        }
    }

    @Test
    public void backLeavesTheEditorAfterADelay() {
        NextActivity editor = openEditor(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        // Back must not have finished at 300 ms but must have finished by 360 ms.
        editor.backButton.performClick();
        idle(300);
        assertNotEquals(true, editor.isFinishing());
        idle(60);
        assertTrue(editor.isFinishing());
    }
}
