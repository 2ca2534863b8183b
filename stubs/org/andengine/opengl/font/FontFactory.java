// Stand-in for the game engine's font factory under its real name; the engine is not in the tree.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

public final class FontFactory {
    private FontFactory() {
    }

    /** Creates a font from an asset (antialiasing and colour change nothing here). */
    public static Font createFromAsset(FontManager fontManager, q8.b_2 texture, AssetManager assets, String assetPath,
            float size, boolean antiAlias, int color) {
        return new Font(texture, assets, assetPath, size);
    }
}
