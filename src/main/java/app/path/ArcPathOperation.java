package app.path;

import core.CornerOperation;

public class ArcPathOperation extends CornerOperation {
    public ArcPathOperation() {
        super(3);
    }

    @Override
    public void appendCorner(ShapePathBuilder path, float angle, float scale, float radius) {
        float startY = radius * scale;
        path.begin(0.0f, startY, 180.0f, 180.0f - angle);
        double radiusValue = radius;
        double scaleValue = scale;
        // Ends at the point on the scaled circle at the given angle
        path.lineTo((float) (Math.sin(Math.toRadians(angle)) * radiusValue * scaleValue), (float) (radiusValue * Math.sin(Math.toRadians(90.0f - angle)) * scaleValue));
    }
}
