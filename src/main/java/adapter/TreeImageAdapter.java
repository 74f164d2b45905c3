package adapter;

import android.content.Context;

/**
 * The items of assets/tree/.
 */
public class TreeImageAdapter extends CategoryImageAdapter {
    public TreeImageAdapter(Context context) {
        super(context, "tree");
    }
}
