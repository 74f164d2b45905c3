package collage.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.Share_Activity;

import data.SharedImageHolder;

public class ShareImageClickListener implements View.OnClickListener {
    public final AlbumAdapter holder;
    public final int position;

    public ShareImageClickListener(AlbumAdapter holder2, int position2) {
        this.holder = holder2;
        this.position = position2;
    }

    /**
     * Decodes the full file at tap time and passes it to Share_Activity through the shared holder.
     */
    @Override
    public void onClick(View v) {
        AlbumAdapter albumAdapter=holder;
        // decodeFile returns null if the file can't be decoded, and that null is passed on as it
        // is.
        albumAdapter.bitmap = BitmapFactory.decodeFile(albumAdapter.paths.get(position));
        // Stored before startActivity is called.
        SharedImageHolder.instance.bitmap = holder.bitmap;
        holder.activity.startActivity(new Intent(holder.activity, Share_Activity.class));

    }
}
