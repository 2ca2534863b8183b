// Stand-in for the game engine's font factory (obfuscated name m8.b_2); the engine is not in the tree.
package m8;

import android.content.res.AssetManager;

import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public final class b_2 {
    private b_2() {
    }

    /** Creates a stroke font from an asset (antialiasing, colours and stroke width change nothing here). */
    public static e_2 b(FontManager fontManager, q8.e_2 textureManager, int textureWidth, int textureHeight,
            q8.f_2 options, AssetManager assets, String assetPath, float size, boolean antiAlias, int color,
            float strokeWidth, int strokeColor) {
        return new e_2(new BitmapTextureAtlas(textureManager, textureWidth, textureHeight, options), assets, assetPath,
                size);
    }
}
