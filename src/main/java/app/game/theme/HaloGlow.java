package app.game.theme;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

public final class HaloGlow {
    public final float left;
    public final float right;
    public final int width;
    public final int height;
    public final Paint paint;
    public final float bottom;
    public final float cornerRadiusX;
    public final float scale;
    public final float top;
    public final float cornerRadiusY;
    public final RadialGradient gradient;

    /**
     * With scale 2 and width 100 the rectangle spans 10 to 90 and has corner radii of 10. The
     * scale field holds the scale itself. Height only sets the bottom edge.
     */
    public HaloGlow(float scale, int width, int height, Paint paint) {
        this.scale = scale;
        this.width = width;
        this.height = height;
        this.paint = paint;
        float inset = 5.0f * scale;
        this.left = inset;
        this.top = this.left;
        this.right = width - inset;
        this.bottom = height - inset;
        this.cornerRadiusX = 5 * scale;
        this.cornerRadiusY = this.cornerRadiusX;
        // Centred at the origin with radius width. Alpha falls from 25 to 12 a third of the way
        // out and to 0 at width; CLAMP keeps everything beyond that transparent.
        this.gradient = new RadialGradient(0.0f, 0.0f, width, new int[]{Color.argb(25, 255, 255, 255), Color.argb(12, 255, 255, 255), Color.argb(0, 255, 255, 255)}, new float[]{0.0f, 0.33f, 1.0f}, Shader.TileMode.CLAMP);
    }
}
