/*
 * Operation listener set on each new sticker; it keeps that sticker and declares no methods
 * itself.
 */
package collage.ui;

import sticker.StickerView;

public class StickerOperationListener implements StickerView.OperationListener {
    public final StickerView sticker;

    public StickerOperationListener(SmileAdapter adapter, StickerView sticker) {
        this.sticker = sticker;
    }
}
