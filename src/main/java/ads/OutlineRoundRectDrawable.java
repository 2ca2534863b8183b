/*
 * Draws a rounded rect with corner radius 3, inset 6 px on every side of the canvas, first filled
 * with a faint tint of ScreenConfig's score font color and then outlined with a 7 px stroke of
 * that same color.
 */
package ads;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.game.ScreenConfig;
import shadow.ShadowConfig;
import shapes.BaseShapeDrawable;

public final class OutlineRoundRectDrawable extends BaseShapeDrawable {

  public final float cornerRadiusX;

  public final float cornerRadiusY;

  public final RectF bounds = new RectF();

  public final ShadowConfig config;

  public OutlineRoundRectDrawable(ShadowConfig config) {
    super(config);
    this.config = config;
    this.cornerRadiusX = 3f;
    this.cornerRadiusY = cornerRadiusX;
  }

  @Override
  public void draw(Canvas canvas) {
    float width = canvas.getWidth();
    float height = canvas.getHeight();

    // Each edge is pulled in by 6; e.g. a 100 × 40 canvas gives bounds (6, 6, 94, 34). The 7 px
    // stroke is centered on the edge, so 3.5 px of it reaches outward, inside the 6 px margin.
    bounds.set(0 + 3 + 3, 0 + 3 + 3, width - 3 - 3, height - 3 - 3);

    paint.setAntiAlias(true);

    // Fill is scoreFontColor at alpha 50 of 255 (about 20%); reset then clears it before the full
    // scoreFontColor stroke.
    paint.setColor(
            Color.argb(
                    50,
                    Color.red(ScreenConfig.instance.scoreFontColor),
                    Color.green(ScreenConfig.instance.scoreFontColor),
                    Color.blue(ScreenConfig.instance.scoreFontColor)));
    paint.setStyle(Paint.Style.FILL);
    canvas.drawRoundRect(bounds, cornerRadiusX, cornerRadiusY, paint);

    paint.reset();
    paint.setAntiAlias(true);
    paint.setColor(ScreenConfig.instance.scoreFontColor);
    paint.setStrokeWidth(7f);
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawRoundRect(bounds, cornerRadiusX, cornerRadiusY, paint);
  }
}
