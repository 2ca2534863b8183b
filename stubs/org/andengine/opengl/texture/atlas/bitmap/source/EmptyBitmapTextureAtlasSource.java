// Stand-in for the game engine's empty bitmap source; the engine is not in the tree.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Canvas;

public class EmptyBitmapTextureAtlasSource implements shadow.ShadowConfig {
    private final int width, height;

    public EmptyBitmapTextureAtlasSource(int pWidth, int pHeight) {
        width = pWidth;
        height = pHeight;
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
    }
}
