/*
 * Drives NextActivity's sticker strip and Text_Color_Activity's text editor through clicks, then
 * checks what lands in NextActivity.drawingContainer, a static view group both activities share.
 * Each test counts the container's children first, because the opened editor may already hold
 * views, and takes the last child as the newest addition. Grids are laid out by hand through cell
 * before any cell is clicked, and the static currentSticker fields are cleared before each test.
 */
package com.sydadex.collage.text.photo.alphabetcollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.NextActivity;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.Share_Activity;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.Text_Color_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import collage.ui.SmileAdapter;
import sticker.EditableText;
import sticker.StickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTextTest {

    @Before
    public void resetStatics() {
        SmileAdapter.currentSticker = null;
        Text_Color_Activity.currentSticker = null;
    }

    /** The view with this id in the grid's cell at position; nothing else lays these grids out. */
    static View cell(RecyclerView grid, int position, int id) {
        // Exact 1000 by 1000 specs followed by layout make the RecyclerView create and bind
        // holders for the positions that fit. Without them, or for a position past that area,
        // findViewHolderForAdapterPosition returns null and this line throws.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 1000);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static View lastDrawn() {
        // Relies on new stickers being appended, so the highest index is the newest. On an empty
        // container getChildAt(-1) returns null.
        return NextActivity.drawingContainer.getChildAt(NextActivity.drawingContainer.getChildCount() - 1);
    }

    static Text_Color_Activity openTextEditor() {
        // The editor must exist first, because confirming text adds to NextActivity's static
        // container. The text activity is built with a default intent.
        EditorTest.openEditor(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        return Robolectric.buildActivity(Text_Color_Activity.class).setup().get();
    }

    @Test
    public void aStickerTapAddsItInEditModeAndOnlyTheNewestStaysInEdit() {
        NextActivity editor = EditorTest.openEditor(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        editor.stickerLayout.performClick();
        RecyclerView strip = ShadowDialog.getLatestDialog().findViewById(R.id.rec_background1);
        assertEquals(26, strip.getAdapter().getItemCount());
        int before = NextActivity.drawingContainer.getChildCount();

        cell(strip, 0, R.id.frame_smile).performClick();
        StickerView first = (StickerView) lastDrawn();
        assertTrue(first.isInEdit());

        cell(strip, 1, R.id.frame_smile).performClick();
        StickerView second = (StickerView) lastDrawn();
        assertEquals(before + 2, NextActivity.drawingContainer.getChildCount());
        assertTrue(second.isInEdit());
        assertFalse(first.isInEdit());

        NextActivity.colorImage.performClick();
        assertFalse(second.isInEdit());

        // a row bound again after a later row was made still adds its own sticker
        SmileAdapter smiles = (SmileAdapter) strip.getAdapter();
        // 2 and 3 here are view types, not positions. Binding row to position 2 only after another
        // holder exists checks that its click does not depend on the most recently created holder.
        RecyclerView.ViewHolder row = smiles.onCreateViewHolder(strip, 2);
        smiles.onCreateViewHolder(strip, 3);
        smiles.onBindViewHolder(row, 2);
        // performClick returns true only when a click listener is set, so this also checks that
        // binding attached one.
        assertTrue(row.itemView.findViewById(R.id.frame_smile).performClick());
        assertEquals(before + 3, NextActivity.drawingContainer.getChildCount());
    }

    @Test
    public void confirmAddsTheTrimmedColouredTextInEditModeAndATouchOnThePictureEndsIt() {
        Text_Color_Activity text = openTextEditor();
        assertFalse(text.getSupportActionBar().isShowing());
        int before = NextActivity.drawingContainer.getChildCount();
        text.textEditor.setText("AB");
        text.colorButton.performClick();
        // Index 7 is the eighth colour cell, which the test pairs with R.color.c8 below.
        cell(text.colorRecycler, 7, R.id.color3).performClick();
        int blue = text.getColor(R.color.c8);
        text.confirmButton.performClick();

        assertEquals(before + 1, NextActivity.drawingContainer.getChildCount());
        EditableText sticker = (EditableText) lastDrawn();
        assertSame(sticker, Text_Color_Activity.currentSticker);
        // The sticker must use the container's context, not the context of the text activity,
        // which is finishing.
        assertSame(NextActivity.drawingContainer.getContext(), sticker.getContext());
        assertTrue(sticker.isInEdit());
        Bitmap shown = sticker.bitmap;
        // Being smaller in both directions than the text field means the bitmap was cut down to
        // the text rather than kept at the field's size.
        assertTrue(shown.getWidth() < text.textEditor.getWidth() && shown.getHeight() < text.textEditor.getHeight());
        assertTrue(holds(shown, blue));
        assertTrue(text.isFinishing());

        long now = SystemClock.uptimeMillis();
        NextActivity.drawingContainer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(sticker.isInEdit());
    }

    /**
     * Stops at the first pixel that equals color in all four channels. Antialiased edge pixels
     * that only come close to it do not count, so at least one fully solid pixel is needed.
     */
    static boolean holds(Bitmap bitmap, int color) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void confirmWithoutTextAddsNothingAndCloses() {
        Text_Color_Activity text = openTextEditor();
        int before = NextActivity.drawingContainer.getChildCount();
        text.confirmButton.performClick();
        assertEquals(before, NextActivity.drawingContainer.getChildCount());
        assertTrue(text.isFinishing());
    }

    @Test
    public void aFontCellTapSetsItsTypefaceOnTheText() {
        Text_Color_Activity text = openTextEditor();
        text.textButton.performClick();
        cell(text.textRecycler, 0, R.id.text_text2).performClick();
        Share_Activity.FontAdapter fonts = (Share_Activity.FontAdapter) text.textRecycler.getAdapter();
        assertNotNull(fonts.typeface);
        assertSame(fonts.typeface, text.textEditor.getTypeface());

        // a cell with no font of its own does not keep a recycled cell's font
        RecyclerView.ViewHolder cell = fonts.onCreateViewHolder(text.textRecycler, 0);
        fonts.onBindViewHolder(cell, 0);
        Typeface first = ((TextView) cell.itemView).getTypeface();
        fonts.onBindViewHolder(cell, 20);
        assertNotSame(first, ((TextView) cell.itemView).getTypeface());
    }

    @Test
    public void theAlignButtonCyclesCentreRightLeft() {
        Text_Color_Activity text = openTextEditor();
        for (int gravity : new int[] {Gravity.CENTER_HORIZONTAL, Gravity.RIGHT, Gravity.LEFT}) {
            text.alignButton.performClick();
            // Masking keeps only the horizontal bits. Gravity.CENTER is 0x11, and 0x11 & 0x07
            // gives CENTER_HORIZONTAL, which is 0x01; RIGHT is 0x05 and LEFT is 0x03.
            assertEquals(gravity, text.textEditor.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
    }
}
