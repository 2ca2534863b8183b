/*
 * Computes, from a scale factor and a size, the shapes for a white stroked rounded outline, an
 * inner rectangle and a faint radial fill. It sets up the passed Paint in place, so the caller's
 * Paint object is changed.
 */
package app.game.theme;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class SelectionHighlight {
    public final RadialGradient gradient;
    public final float radiusY;
    public final RectF bounds;
    public final RectF innerBounds;
    public final Paint paint;
    public final float radius;

    public SelectionHighlight(float scale, int width, int height, Paint paint) {
        this.paint = paint;
        float cornerRadius = 2.2f * scale;
        this.radius = cornerRadius;
        this.radiusY = cornerRadius;
        float strokeWidth = 1.6f * scale;
        float halfStroke = strokeWidth / 2;
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setDither(true);
        float margin = 4.0f * scale;
        float offset = scale / 3.3f;
        // Each edge moves inward by the margin minus scale/3.3, plus half the stroke. With scale
        // 3.3 and width 100, margin is 13.2, offset 1 and half stroke 2.64, so left is 14.84 and
        // right is 85.16.
        this.bounds = new RectF((margin - offset) + halfStroke, (margin - offset) + halfStroke, (width - margin) + offset + (-halfStroke), ((height - margin) + offset) - halfStroke);
        // the inner rectangle is the outer one shrunk by 16 on every side
        this.innerBounds = new RectF(((margin - offset) + halfStroke) + 16, (margin - offset) + halfStroke + 16, ((width - margin) + offset + (-halfStroke)) - 16, (((height - margin) + offset) - halfStroke) - 16);
        float center = width / 2.0f;
        // The centre uses width for both coordinates, and the radius is center·√2, the distance
        // from that centre to a corner of a width-sided square. For width 100 that is about 70.7.
        // Height plays no part in the gradient.
        this.gradient = new RadialGradient(center, center, (float) Math.sqrt(((float) (Math.pow(center, 2.0f) + Math.pow(center, 2.0f)))), Color.argb(0, 255, 255, 255), Color.argb(33, 255, 255, 255), Shader.TileMode.CLAMP);
    }
}
