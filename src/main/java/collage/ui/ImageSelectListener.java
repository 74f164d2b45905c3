/*
 * Handles a tap on a row of ImageStripAdapter: shows that row's drawable in NextActivity's image
 * and makes it the only selected item, then has the strip redrawn so the borders follow.
 */
package collage.ui;

import android.view.View;

import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.NextActivity;

public class ImageSelectListener implements View.OnClickListener {
    public final ImageStripAdapter adapter;
    public final int position;

    public ImageSelectListener(ImageStripAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Show the chosen design on the main image and mark only it as selected
        NextActivity.colorImage.setImageResource(adapter.items.get(position).resId);
        // Every flag is cleared first, so after the next line exactly one item is selected.
        for (int i = 0; i < adapter.items.size(); i++) {
            adapter.items.get(i).selected = false;
        }
        adapter.items.get(position).selected = true;
        // Rebinds all rows, which redraws each border from the new flags.
        adapter.notifyDataSetChanged();
    }
}
