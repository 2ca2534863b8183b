/*
 * Draws a rounded rect inset from the canvas edges, filled with a vertical three-color gradient
 * from ScreenConfig's field colors and then outlined in its score font color. Corner radius, inset
 * and stroke width all scale with borderWidth.
 */
package ads;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import app.game.ScreenConfig;
import shadow.ShadowConfig;
import shapes.BaseShapeDrawable;

public final class GradientRoundRectDrawable extends BaseShapeDrawable {
    public final float borderWidth;

    public final float cornerRadiusX;

    public final float cornerRadiusY;

    public final RectF bounds = new RectF();

    public final ShadowConfig config;

    public GradientRoundRectDrawable(float borderWidth, ShadowConfig config) {
        super(config);
        this.borderWidth = borderWidth;
        this.config = config;
        // Corner radius is ten times borderWidth; e.g. borderWidth 2 gives radius 20 on both axes.
        this.cornerRadiusX = borderWidth * 10f;
        this.cornerRadiusY = cornerRadiusX;
    }

    @Override
    public void draw(Canvas canvas) {
        float actualWidth = canvas.getWidth();
        float actualHeight = canvas.getHeight();
        float inset = 2 * borderWidth;
        float width = actualWidth - inset;
        float height = actualHeight - inset;

        // Left and top move in by 2 × borderWidth, and right and bottom move in by the same amount
        // from the canvas size; e.g. a 200 × 100 canvas with borderWidth 2 gives bounds (4, 4,
        // 196, 96).
        this.bounds.set(0 + inset, 0 + inset, width, height);

        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.FILL);
        // The gradient spans the full canvas height, not the inset bounds, and null positions
        // spread the colors evenly: dark at the top, field color midway, light at the bottom.
        paint.setShader(
                new LinearGradient(
                        0,
                        0,
                        0,
                        actualHeight,
                        new int[]{
                                ScreenConfig.instance.darkFieldColor,
                                ScreenConfig.instance.fieldColor,
                                ScreenConfig.instance.lightFieldColor
                        },
                        null,
                        Shader.TileMode.CLAMP));
        canvas.drawRoundRect(bounds, cornerRadiusX, cornerRadiusY, paint);

        // reset clears the shader so the stroke is solid scoreFontColor.
        paint.reset();
        paint.setAntiAlias(true);
        // The 3 × borderWidth stroke is centered on the edge, so 1.5 × borderWidth of it reaches
        // outward, which stays inside the 2 × borderWidth inset.
        paint.setStrokeWidth(borderWidth * 3);
        paint.setColor(ScreenConfig.instance.scoreFontColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(bounds, cornerRadiusX, cornerRadiusY, paint);
    }
}
