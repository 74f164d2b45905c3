package adapter;

import android.content.Context;

/**
 * The items of assets/animal/.
 */
public class TwImageAdapter extends CategoryImageAdapter {
    public TwImageAdapter(Context context) {
        super(context, "animal");
    }
}
