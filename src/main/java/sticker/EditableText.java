package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap sticker (the rendered text) laid over the picture. It starts centred at its natural
 * size, shrunk to fit the view; the user moves, scales and rotates it, and while in edit mode a
 * frame is drawn around it.
 */
public class EditableText extends TransformView {
    public Bitmap bitmap;
    /** Kept for the caller; the view calls nothing on it. */
    public StickerOperationListener operationListener;

    public EditableText(Context context) {
        super(context);
    }

    /** Sets the bitmap to show; null shows nothing. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        setDrawable(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
    }

    public void setOperationListener(StickerOperationListener listener) {
        operationListener = listener;
    }

    public interface StickerOperationListener {
    }
}
