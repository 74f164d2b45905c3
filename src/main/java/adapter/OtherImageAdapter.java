package adapter;

import android.content.Context;

/**
 * The items of assets/other/.
 */
public class OtherImageAdapter extends CategoryImageAdapter {
    public OtherImageAdapter(Context context) {
        super(context, "other");
    }
}
