package data;

import android.graphics.Bitmap;

/**
 * Hands the picture tapped in My_Photo_Activity to Share_Activity.
 */
public class SharedImageHolder {
    public static final SharedImageHolder instance = new SharedImageHolder();
    public Bitmap bitmap;
}
