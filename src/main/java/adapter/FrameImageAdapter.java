package adapter;

import android.content.Context;

/**
 * The items of assets/frame/.
 */
public class FrameImageAdapter extends CategoryImageAdapter {
    public FrameImageAdapter(Context context) {
        super(context, "frame");
    }
}
