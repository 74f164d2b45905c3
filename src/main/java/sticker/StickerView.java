package sticker;

import android.content.Context;

/**
 * A drawable-resource sticker laid over the picture. It starts centred, its longer side a quarter
 * of the view's smaller side; the user moves, scales and rotates it, and while in edit mode a frame
 * is drawn around it.
 */
public class StickerView extends TransformView {
    /** Kept for the caller; the view calls nothing on it. */
    public OperationListener operationListener;

    public StickerView(Context context) {
        super(context);
    }

    public void setImageResource(int resId) {
        setDrawable(getContext().getDrawable(resId));
    }

    public void setOperationListener(OperationListener listener) {
        operationListener = listener;
    }

    @Override
    float startScale(int viewWidth, int viewHeight) {
        return Math.min(viewWidth, viewHeight) / 4f / Math.max(contentWidth, contentHeight);
    }

    public interface OperationListener {
    }
}
