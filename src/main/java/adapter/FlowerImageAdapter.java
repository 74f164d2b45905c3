package adapter;

import android.content.Context;

/**
 * The items of assets/flower/.
 */
public class FlowerImageAdapter extends CategoryImageAdapter {
    public FlowerImageAdapter(Context context) {
        super(context, "flower");
    }
}
