/*
 * Draws a rounded rect covering the whole canvas in ScreenConfig's field color, which is read
 * again on every draw.
 */
package ads;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.game.ScreenConfig;
import shadow.ShadowConfig;
import shapes.BaseShapeDrawable;

/** A solid colored rounded rect drawable with scaled corner radii. */
public final class ScaledSolidRoundRectDrawable extends BaseShapeDrawable {

  public final float cornerRadiusX;

  public final float cornerRadiusY;

  public final RectF bounds = new RectF();

  public final ShadowConfig config;

  public ScaledSolidRoundRectDrawable(float scaleFactor, ShadowConfig config) {
    super(config);
    this.config = config;
    // scaleFactor is used only for the radius; e.g. 3 gives radius 15 on both axes, while the
    // bounds always match the canvas.
    this.cornerRadiusX = 5 * scaleFactor;
    this.cornerRadiusY = cornerRadiusX;
  }

  @Override
  public void draw(Canvas canvas) {
    paint.setAntiAlias(true);
    paint.setColor(ScreenConfig.instance.fieldColor);
    float width = canvas.getWidth();
    float height = canvas.getHeight();
    bounds.set(0, 0, width, height);
    canvas.drawRoundRect(bounds, cornerRadiusX, cornerRadiusY, paint);
  }
}
