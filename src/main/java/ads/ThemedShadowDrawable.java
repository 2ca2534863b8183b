/*
 * Draws a decoration chosen by the ordinal of ScreenConfig's current theme, using the inherited
 * paint, width and height. Each theme branch builds a helper (TileHighlight, SelectionHighlight or
 * HaloGlow) from scale, size and paint, then draws from that helper's bounds, radii and gradient.
 * Every call allocates fresh helpers, rects and paths, so no geometry is cached between draws. The
 * shared paint keeps whatever style, shader and color the last branch left on it.
 */
package ads;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import app.game.ScreenConfig;
import app.game.theme.HaloGlow;
import app.game.theme.SelectionHighlight;
import app.game.theme.TileHighlight;
import kotlin.jvm.internal.Intrinsics;
import shadow.ShadowConfig;
import shapes.BaseShapeDrawable;

public final class ThemedShadowDrawable extends BaseShapeDrawable {
  public final ShadowConfig config;
  public final float scale;

  @Override
  public void draw(Canvas canvas) {
    // Themes 4, 9 and 10 share the halo drawing below; 6 and 11 have their own; others draw nothing
    int ordinal = ScreenConfig.instance.currentTheme.ordinal();
    // Ordinal 4 skips this block and goes straight to the halo code; ordinals 9 and 10 reach it
    // through the break below.
    if (ordinal != 4) {
      if (ordinal == 6) {
        Paint themePaint = this.paint;
        Intrinsics.checkNotNullExpressionValue(themePaint, "mPaint");
        TileHighlight highlight = new TileHighlight(scale, width, height, themePaint);
        // The same rounded rect is filled and then outlined with one paint. Clearing the shader
        // between the two passes makes the outline use the paint's plain color instead of the
        // gradient.
        highlight.paint.setStyle(Paint.Style.FILL);
        highlight.paint.setShader(highlight.gradient);
        canvas.drawRoundRect(highlight.bounds, highlight.radius, highlight.radiusY, highlight.paint);
        highlight.paint.setStyle(Paint.Style.STROKE);
        highlight.paint.setShader(null);
        canvas.drawRoundRect(highlight.bounds, highlight.radius, highlight.radiusY, highlight.paint);
        return;
      }
      switch (ordinal) {
        case 9:
        case 10:
          break;
        case 11:
          {
            Paint paint2 = this.paint;
            Intrinsics.checkNotNullExpressionValue(paint2, "mPaint");
            SelectionHighlight selectionHighlight = new SelectionHighlight(scale, width, height, paint2);

            // Fill with gradient
            selectionHighlight.paint.setStyle(Paint.Style.FILL);
            selectionHighlight.paint.setShader(selectionHighlight.gradient);
            canvas.drawRoundRect(selectionHighlight.bounds, selectionHighlight.radius, selectionHighlight.radiusY, selectionHighlight.paint);

            // Stroke outer and inner rectangles
            selectionHighlight.paint.setStyle(Paint.Style.STROKE);
            selectionHighlight.paint.setShader(null);
            // Both rects are stroked with square corners, unlike the rounded fill above. The four
            // lines below join each corner of bounds to the matching corner of innerBounds.
            canvas.drawRect(selectionHighlight.bounds, selectionHighlight.paint);
            canvas.drawRect(selectionHighlight.innerBounds, selectionHighlight.paint);

            // Draw connecting lines
            canvas.drawLine(selectionHighlight.bounds.right, selectionHighlight.bounds.top, selectionHighlight.innerBounds.right, selectionHighlight.innerBounds.top, selectionHighlight.paint);
            canvas.drawLine(selectionHighlight.bounds.left, selectionHighlight.bounds.top, selectionHighlight.innerBounds.left, selectionHighlight.innerBounds.top, selectionHighlight.paint);
            canvas.drawLine(selectionHighlight.bounds.right, selectionHighlight.bounds.bottom, selectionHighlight.innerBounds.right, selectionHighlight.innerBounds.bottom, selectionHighlight.paint);
            canvas.drawLine(selectionHighlight.bounds.left, selectionHighlight.bounds.bottom, selectionHighlight.innerBounds.left, selectionHighlight.innerBounds.bottom, selectionHighlight.paint);
            return;
          }
        default:
          return;
      }
    }
    int width = this.width;
    int height = this.height;
    Paint outerPaint = this.paint;
    Intrinsics.checkNotNullExpressionValue(outerPaint, "mPaint");
    HaloGlow glow = new HaloGlow(scale, width, height, outerPaint);
    outerPaint.setAntiAlias(true);
    RectF bounds = new RectF(glow.left, glow.top, glow.right, glow.bottom);
    outerPaint.setStyle(Paint.Style.FILL);
    // With a shader set, only the paint's alpha applies, so opaque white keeps the gradient at
    // full strength.
    outerPaint.setColor(Color.WHITE);
    Shader gradient = glow.gradient;
    outerPaint.setShader(gradient);
    canvas.drawRoundRect(bounds, glow.cornerRadiusX, glow.cornerRadiusY, outerPaint);
    outerPaint.setShader(null);
    // Alpha 51 of 255 is 20%, giving a translucent white highlight.
    outerPaint.setColor(Color.argb(51, 255, 255, 255));
    Path outerPath = new Path();
    outerPath.addRoundRect(bounds, glow.cornerRadiusX, glow.cornerRadiusY, Path.Direction.CW);
    // The inner rect starts 1.6 × scale lower; e.g. scale 10 puts its top 16 px below the
    // outer top.
    float innerTop = scale * 1.6f + glow.top;
    RectF innerBounds = new RectF(glow.left, innerTop, glow.right, glow.bottom);
    Path innerPath = new Path();
    innerPath.addRoundRect(innerBounds, glow.cornerRadiusX, glow.cornerRadiusY, Path.Direction.CW);
    // EVEN_ODD fills only where exactly one rect covers. Both rects share left, right and bottom,
    // so the painted area is a band about 1.6 × scale tall along the top.
    outerPath.setFillType(Path.FillType.EVEN_ODD);
    outerPath.addPath(innerPath);
    canvas.drawPath(outerPath, outerPaint);
    // The same band is drawn again in 20% black after a 180° turn about the drawable's center. It
    // lands along the bottom as a shadow, mirrored from the highlight.
    int shadowColor = Color.argb(51, 0, 0, 0);
    outerPaint.setColor(shadowColor);
    Matrix rotation = new Matrix();
    rotation.postRotate(180.0F, width / 2.0F, height / 2.0F);
    outerPath.transform(rotation);
    canvas.drawPath(outerPath, outerPaint);
  }

  /**
   * scale sizes the halo band and is passed to every helper.
   */
  public ThemedShadowDrawable(ShadowConfig config, float scale) {
    super(config);
    this.config = config;
    this.scale = scale;
  }
}
