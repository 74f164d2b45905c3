package sticker;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Set on an ImageView: one finger drags the picture, two fingers pinch-zoom it about their
 * midpoint. On the first touch the view is switched to ScaleType.MATRIX, starting from the matrix
 * it was already drawing with, so the picture does not jump.
 */
public class ImageTouchListener implements View.OnTouchListener {
    public Matrix matrix;
    public float lastX, lastY, lastDistance;

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        ImageView view = (ImageView) v;
        if (matrix == null || view.getScaleType() != ImageView.ScaleType.MATRIX) {
            matrix = new Matrix(view.getImageMatrix());
            view.setScaleType(ImageView.ScaleType.MATRIX);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (e.getPointerCount() == 2) {
                    lastDistance = TransformView.distance(e);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (e.getPointerCount() == 2) {
                    // Back to one finger: continue dragging from the finger that stays down.
                    int stays = e.getActionIndex() == 0 ? 1 : 0;
                    lastX = e.getX(stays);
                    lastY = e.getY(stays);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (e.getPointerCount() >= 2) {
                    float d = TransformView.distance(e);
                    if (lastDistance > 0 && d > 0) {
                        float midX = (e.getX(0) + e.getX(1)) / 2;
                        float midY = (e.getY(0) + e.getY(1)) / 2;
                        matrix.postScale(d / lastDistance, d / lastDistance, midX, midY);
                    }
                    lastDistance = d;
                } else {
                    matrix.postTranslate(e.getX() - lastX, e.getY() - lastY);
                    lastX = e.getX();
                    lastY = e.getY();
                }
                break;
            default:
                break;
        }
        view.setImageMatrix(matrix);
        return true;
    }
}
