package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import collage.ui.BitmapGridAdapter;

/**
 * Grid of one category's items, read from its assets folder in the folder's listing order, the
 * order in which NextActivity reads the tapped position ("pos").
 */
public class CategoryImageAdapter extends BitmapGridAdapter {
    public CategoryImageAdapter(Context context, String folder) {
        super(context, loadItems(context, folder));
    }

    public static ArrayList<Bitmap> loadItems(Context context, String folder) {
        ArrayList<Bitmap> items = new ArrayList<>();
        try {
            for (String name : context.getAssets().list(folder)) {
                try (InputStream stream = context.getAssets().open(folder + "/" + name)) {
                    items.add(BitmapFactory.decodeStream(stream));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return items;
    }
}
