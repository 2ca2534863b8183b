// Stand-in for the game engine's bitmap source interface (readable name shadow.ShadowConfig); the engine is not in the tree.
package shadow;

import android.graphics.Canvas;

public interface ShadowConfig {
    int getTextureWidth();

    int getTextureHeight();

    /** Draws the bitmap on a Canvas of the texture size. */
    void draw(Canvas canvas);
}
