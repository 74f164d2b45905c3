package app.images;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * The editor's finished picture, set by NextActivity's save and shown by FinalSaveActivity.
 */
public class SharedImages {
    public static Bitmap bitmap;
    public static ArrayList<Bitmap> images = new ArrayList<>();
}
