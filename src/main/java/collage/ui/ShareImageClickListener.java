/*
 * Opens Share_Activity for a tapped album row, handing the image over through SharedImageHolder's
 * instance rather than in the intent.
 */
package collage.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.Share_Activity;

import data.SharedImageHolder;

public class ShareImageClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final int position;

    public ShareImageClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Decodes the whole file at full size on the click; if decoding fails, null is stored and
        // passed on.
        adapter.bitmap = BitmapFactory.decodeFile(adapter.paths.get(position));
        // Must come before startActivity so the new screen finds the bitmap.
        SharedImageHolder.instance.bitmap = adapter.bitmap;
        adapter.activity.startActivity(new Intent(adapter.activity, Share_Activity.class));

    }
}
