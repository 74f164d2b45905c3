package adapter;

import android.content.Context;

/**
 * The items of assets/butterfly/.
 */
public class ButterflyImageAdapter extends CategoryImageAdapter {
    public ButterflyImageAdapter(Context context) {
        super(context, "butterfly");
    }
}
