/*
 * Edge treatment that draws each edge as one straight line to (x, 0). The constructor argument is
 * ignored.
 */
package app.path;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public class LinePathOperation extends EdgeTreatment {
    public LinePathOperation(int i) {
    }

    public void getEdgePath(float x, float offset, float fraction, ShapePath path) {
        path.lineTo(x, 0.0f);
    }
}
