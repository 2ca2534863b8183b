// Stand-in for the game engine's bitmap texture atlas; the engine is not in the tree.
package org.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlas extends q8.b_2 {
    public BitmapTextureAtlas(q8.e_2 textureManager, int width, int height, q8.f_2 options) {
        super(textureManager, width, height);
    }
}
