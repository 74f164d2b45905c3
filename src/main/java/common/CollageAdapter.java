package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;

import collage.ui.BitmapGridAdapter;

import java.util.ArrayList;

/**
 * The cells of NextActivity's collage grid: each photo cropped to a square as wide as a column.
 */
public class CollageAdapter extends BitmapGridAdapter {

    public CollageAdapter(Context context, ArrayList<Bitmap> bitmaps) {
        super(context, bitmaps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = convertView == null ? new ImageView(parent.getContext()) : (ImageView) convertView;
        int size = ((GridView) parent).getColumnWidth();
        cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.setImageBitmap(bitmaps.get(position));
        return cell;
    }
}
