/*
 * Draws a rounded rect covering the whole canvas in ScreenConfig's field color, read fresh on
 * every draw, with a fixed corner radius of 5.
 */
package ads;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.game.ScreenConfig;
import shadow.ShadowConfig;
import shapes.BaseShapeDrawable;

/** A solid colored rounded rect drawable. */
public final class SolidRoundRectDrawable extends BaseShapeDrawable {

  public final float cornerRadiusX;

  public final float cornerRadiusY;

  public final RectF bounds = new RectF();

  public final ShadowConfig config;

  public SolidRoundRectDrawable(ShadowConfig config) {
    super(config);
    this.config = config;
    this.cornerRadiusX = 5f;
    this.cornerRadiusY = cornerRadiusX;
  }

  @Override
  public void draw(Canvas canvas) {
    paint.setAntiAlias(true);
    paint.setColor(ScreenConfig.instance.fieldColor);
    float width = canvas.getWidth();
    float height = canvas.getHeight();
    // The bounds match the canvas exactly, with no inset; e.g. a 120 × 48 canvas gives (0, 0, 120,
    // 48).
    bounds.set(0, 0, width, height);
    canvas.drawRoundRect(bounds, cornerRadiusX, cornerRadiusY, paint);
  }
}
