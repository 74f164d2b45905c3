package adapter;

import android.content.Context;

/**
 * The items of assets/fruit/.
 */
public class FruitImageAdapter extends CategoryImageAdapter {
    public FruitImageAdapter(Context context) {
        super(context, "fruit");
    }
}
