package adapter;

import android.content.Context;

/**
 * The items of assets/educational/.
 */
public class EducationImageAdapter extends CategoryImageAdapter {
    public EducationImageAdapter(Context context) {
        super(context, "educational");
    }
}
