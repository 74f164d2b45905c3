package adapter;

import android.content.Context;

/**
 * The items of assets/bird/.
 */
public class BirdsImageAdapter extends CategoryImageAdapter {
    public BirdsImageAdapter(Context context) {
        super(context, "bird");
    }
}
