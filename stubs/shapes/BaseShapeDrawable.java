// Stand-in for the game engine's bitmap source decorator (readable name shapes.BaseShapeDrawable); the engine is not in the tree.
package shapes;

import android.graphics.Canvas;
import android.graphics.Paint;

import shadow.ShadowConfig;

/** A bitmap source of the decorated source's size that subclasses paint with {@code paint}. */
public class BaseShapeDrawable implements ShadowConfig {
    public final Paint paint = new Paint();
    public final int width, height;

    private final ShadowConfig source;

    public BaseShapeDrawable(ShadowConfig pSource) {
        source = pSource;
        width = pSource.getTextureWidth();
        height = pSource.getTextureHeight();
    }

    @Override
    public int getTextureWidth() {
        return width;
    }

    @Override
    public int getTextureHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        source.draw(canvas);
    }
}
