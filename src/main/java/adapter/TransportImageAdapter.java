package adapter;

import android.content.Context;

/**
 * The items of assets/transport/.
 */
public class TransportImageAdapter extends CategoryImageAdapter {
    public TransportImageAdapter(Context context) {
        super(context, "transport");
    }
}
