package adapter;

import android.content.Context;

/**
 * The items of assets/geometric/.
 */
public class GeometricImageAdapter extends CategoryImageAdapter {
    public GeometricImageAdapter(Context context) {
        super(context, "geometric");
    }
}
