/*
 * Backs an adapter-driven list widget with in-memory bitmaps, showing each as a 100 by 100
 * thumbnail. getView follows the view-holder pattern: a new row is inflated once and its ImageView
 * cached in the row's tag, and recycled rows reuse that lookup.
 */
package collage.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;

import java.util.ArrayList;

public class BitmapGridAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public ArrayList<Bitmap> bitmaps;

    public BitmapGridAdapter(Context context, ArrayList<Bitmap> bitmaps) {
        this.inflater = LayoutInflater.from(context);
        this.bitmaps = bitmaps;
    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }

    @Override
    public Object getItem(int position) {
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThumbnailViewHolder thViewHolder;
        // convertView is null when the widget has no recycled row to offer; otherwise its tag
        // already holds the holder set in this branch.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.hlv_item, parent, false);
            thViewHolder = new ThumbnailViewHolder();
            thViewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.img_thumbnail);
            convertView.setTag(thViewHolder);
        } else {
            thViewHolder = (ThumbnailViewHolder) convertView.getTag();
        }
        // A new scaled bitmap is made on every call, and the aspect ratio is not kept: 400x200
        // becomes 100x100. The final true turns on filtering.
        thViewHolder.thumbnail.setImageBitmap(Bitmap.createScaledBitmap(bitmaps.get(position), 100, 100, true));
        return convertView;
    }

    public class ThumbnailViewHolder {
        public ImageView thumbnail;

        private ThumbnailViewHolder() {
        }
    }
}
