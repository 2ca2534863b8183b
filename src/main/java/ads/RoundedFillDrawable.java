/*
 * Draws a white rounded rect inset from every canvas edge by five times strokeWidth, with a corner
 * radius of that same size.
 */
package ads;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import shadow.ShadowConfig;
import shapes.BaseShapeDrawable;

public final class RoundedFillDrawable extends BaseShapeDrawable {
    public final float strokeWidth;

    public final float cornerRadiusX;

    public final float cornerRadiusY;

    public final RectF bounds = new RectF();

    public final ShadowConfig config;

    public RoundedFillDrawable(float strokeWidth, ShadowConfig config) {
        super(config);
        this.strokeWidth = strokeWidth;
        this.config = config;
        this.cornerRadiusX = 5 * strokeWidth;
        this.cornerRadiusY = cornerRadiusX;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        // Inset and radius are both 5 × strokeWidth; e.g. strokeWidth 2 on a 100 × 60 canvas gives
        // bounds (10, 10, 90, 50) with radius 10.
        float left = (strokeWidth * 5f);
        float top = (strokeWidth * 5f);
        float right = canvas.getWidth() - (strokeWidth * 5f);
        float bottom = canvas.getHeight() - (strokeWidth * 5f);
        bounds.set(left, top, right, bottom);
        canvas.drawRoundRect(bounds, cornerRadiusX, cornerRadiusY, paint);
    }
}
