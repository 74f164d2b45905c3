/*
 * Adds the tapped drawable as a new sticker filling NextActivity's drawing container and makes it
 * the only sticker in edit mode. It then points the main image's click handler at
 * ClearEditListener, so tapping outside the sticker ends editing.
 */
package collage.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.NextActivity;

import sticker.StickerView;

public class StickerAddListener implements View.OnClickListener {
    public final SmileAdapter host;
    public final int index;

    public StickerAddListener(SmileAdapter host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        int resource = host.smiles[this.index];
        StickerView sticker=new StickerView(host.activity);
        sticker.setImageResource(resource);
        // MATCH_PARENT in both directions lets the sticker span the whole container.
        NextActivity.drawingContainer.addView(sticker,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // Only the newly added sticker stays in edit mode
        if (SmileAdapter.currentSticker != null) {
            SmileAdapter.currentSticker.setInEdit(false);
        }
        SmileAdapter.currentSticker = sticker;
        sticker.setInEdit(true);
        // A new operation listener is made for each sticker.
        sticker.setOperationListener(new StickerOperationListener(host, sticker));
        // Replaced on every add.
        NextActivity.colorImage.setOnClickListener(new ClearEditListener(host));
    }
}
