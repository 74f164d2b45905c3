/*
 * Applies a font picked from a list to the text being edited. Each instance is bound to one row
 * position of a Share_Activity.FontAdapter. On click it loads the font resource mapped to that
 * position, stores it in the adapter's typeface field and sets it on the textEditor of the
 * adapter's activity. The adapter and its activity are the state shared by every listener built
 * for that adapter, so the field holds the last font any of them applied.
 */
package com.sydadex.collage.text.photo.alphabetcollagemaker.activity;

import androidx.core.content.res.ResourcesCompat;

import android.view.View;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;

/**
 * The position is fixed at construction. If a view is rebound to another row, it needs a new
 * listener, or its clicks keep applying the old row's font.
 */
public class FontClickListener implements View.OnClickListener {
    /**
     * Supplies both the typeface field that records the choice and the activity whose textEditor
     * receives it. It must not be null, or onClick throws.
     */
    public final Share_Activity.FontAdapter adapter;
    /**
     * Row index in the font list, matched against the case labels below. It is not the number in
     * the font resource name.
     */
    public final int position;

    public FontClickListener(Share_Activity.FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The mapping is not position + 1 throughout. Positions 0 to 11 use font1 to font12, but
        // later resources are skipped, so position 12 loads font14 and position 36 loads font38.
        // Positions with no case leave both the adapter's typeface and the editor unchanged: 20,
        // 25, 35, any negative value and any value above 36.
        switch (position) {
            case 0:
                // The typeface is stored on the adapter before it is applied, so the adapter still
                // knows the selection after this listener is gone. Every case repeats this same
                // two-step order.
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font1);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 1:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font2);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 2:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font3);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 3:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font4);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 4:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font5);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 5:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font6);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 6:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font7);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 7:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font8);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 8:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font9);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 9:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font10);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 10:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font11);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 11:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font12);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 12:
                // Example: a click on row 12 skips font13 and loads font14, so the name is now two
                // above the index.
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font14);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 13:
                // Position 13 loads font16, so font15 is never reached through this switch.
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font16);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 14:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font17);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 15:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font18);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 16:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font19);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 17:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font20);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 18:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font21);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 19:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font22);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 21:
                // Position 20 has no case, and font23 is skipped, so the numbering resumes at 21
                // with font24.
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font24);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 22:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font25);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 23:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font26);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 24:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font27);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 26:
                // Position 25 has no case. Position 26 maps to font28, two above its index rather
                // than three.
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font28);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 27:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font29);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 28:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font30);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 29:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font31);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 30:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font32);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 31:
                // font33 is skipped, so position 31 loads font34.
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font34);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 32:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font35);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 33:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font36);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 34:
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font37);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;
            case 36:
                // Position 35 has no case. Position 36 is the highest handled position and loads
                // font38.
                adapter.typeface = ResourcesCompat.getFont(adapter.activity, R.font.font38);
                adapter.activity.textEditor.setTypeface(adapter.typeface);
                break;

        }
    }
}
