/*
 * Click handler that takes the sticker stored in SmileAdapter.currentSticker out of edit mode.
 */
package collage.ui;

import android.view.View;

public class ClearEditListener implements View.OnClickListener {

    public ClearEditListener(SmileAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
        SmileAdapter.currentSticker.setInEdit(false);
    }
}
