// Stand-in for the game engine's asset bitmap texture; the engine is not in the tree.
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** A texture of a PNG asset's size. */
public class AssetBitmapTexture extends q8.b_2 {
    public AssetBitmapTexture(q8.e_2 textureManager, AssetManager assets, String assetPath, q8.f_2 options)
            throws IOException {
        super(textureManager, 0, 0);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = assets.open(assetPath)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        width = bounds.outWidth;
        height = bounds.outHeight;
    }
}
