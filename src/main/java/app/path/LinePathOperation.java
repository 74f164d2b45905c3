package app.path;

public class LinePathOperation implements com.bumptech.glide.manager.m_2 {
    public LinePathOperation(int i) {
    }

    /**
     * Ignores offset and fraction and always draws a straight line to (x, 0).
     */
    public void a(float x, float offset, float fraction, ShapePathBuilder path) {
        path.lineTo(x, 0.0f);
    }
}
