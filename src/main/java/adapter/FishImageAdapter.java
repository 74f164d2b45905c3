package adapter;

import android.content.Context;

/**
 * The items of assets/fish/.
 */
public class FishImageAdapter extends CategoryImageAdapter {
    public FishImageAdapter(Context context) {
        super(context, "fish");
    }
}
