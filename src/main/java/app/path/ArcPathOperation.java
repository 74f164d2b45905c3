/*
 * Corner treatment that draws one straight cut from the corner's start point to the point on the
 * scaled circle at the given angle.
 */
package app.path;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class ArcPathOperation extends CornerTreatment {
    public ArcPathOperation() {
    }

    @Override
    public void getCornerPath(ShapePath path, float angle, float scale, float radius) {
        float startY = radius * scale;
        // The path starts at x 0, y radius*scale, with 180 as the start shadow angle and 180 -
        // angle as the end one.
        path.reset(0.0f, startY, 180.0f, 180.0f - angle);
        // For angle 90, radius 10 and scale 1, the cut runs from (0, 10) to (10, 0).
        double radiusValue = radius;
        double scaleValue = scale;
        // Ends at the point on the scaled circle at the given angle
        path.lineTo((float) (Math.sin(Math.toRadians(angle)) * radiusValue * scaleValue), (float) (radiusValue * Math.sin(Math.toRadians(90.0f - angle)) * scaleValue));
    }
}
