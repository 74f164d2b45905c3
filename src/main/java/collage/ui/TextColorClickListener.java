/*
 * Sets the text color of the adapter's EditText to the resolved color value captured when the row
 * was bound.
 */
package collage.ui;

import android.view.View;

public class TextColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int color;

    public TextColorClickListener(ColorAdapter adapter, int color) {
        this.adapter = adapter;
        this.color = color;
    }

    @Override
    public void onClick(View v) {
        this.adapter.editText.setTextColor(this.color);
    }
}
