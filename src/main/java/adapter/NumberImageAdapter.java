package adapter;

import android.content.Context;

/**
 * The items of assets/numeric/.
 */
public class NumberImageAdapter extends CategoryImageAdapter {
    public NumberImageAdapter(Context context) {
        super(context, "numeric");
    }
}
