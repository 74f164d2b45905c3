package adapter;

import android.content.Context;

/**
 * The items of assets/alphabet/.
 */
public class FbImageAdapter extends CategoryImageAdapter {
    public FbImageAdapter(Context context) {
        super(context, "alphabet");
    }
}
