/*
 * Computes, from a scale factor and a size, a rounded rectangle, corner radii and a radial
 * gradient for a white outline 6·scale wide. It sets stroke width, antialiasing, colour and dither
 * on the passed Paint, changing the caller's object.
 */
package app.game.theme;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class TileHighlight {
    public final RadialGradient gradient;
    public final float radiusY;
    public final RectF bounds;
    public final Paint paint;
    public final float radius;

    public TileHighlight(float scale, int width, int height, Paint paint) {
        this.paint = paint;
        float cornerRadius = 2.2f * scale;
        this.radius = cornerRadius;
        this.radiusY = cornerRadius;
        float strokeWidth = 6 * scale;
        float halfStroke = strokeWidth / 2;
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setDither(true);
        float margin = 5.0f * scale;
        float offset = scale / 3.3f;
        // inset by the margin and half the stroke so the outline stays inside the tile
        this.bounds = new RectF((margin - offset) + halfStroke, (margin - offset) + halfStroke, (width - margin) + offset + (-halfStroke), ((height - margin) + offset) - halfStroke);
        float center = width / 2.0f;
        // The centre uses width for both coordinates, and the radius is center·√2. Alpha rises
        // from 0 at the centre to 33 at that radius, and CLAMP keeps the edge value beyond it.
        this.gradient = new RadialGradient(center, center, (float) Math.sqrt(((float) (Math.pow(center, 2.0f) + Math.pow(center, 2.0f)))), Color.argb(0, 255, 255, 255), Color.argb(33, 255, 255, 255), Shader.TileMode.CLAMP);
    }
}
