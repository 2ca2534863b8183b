// Stand-in for the game engine's atlas region factory; the engine is not in the tree.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.IOException;
import java.io.InputStream;

import shadow.ShadowConfig;

public final class BitmapTextureAtlasTextureRegionFactory {
    private BitmapTextureAtlasTextureRegionFactory() {
    }

    /** A region of the source's size; the atlas places it and has the source draw when it is built. */
    public static z8.b_2 createFromSource(BuildableBitmapTextureAtlas atlas, ShadowConfig source, boolean rotated) {
        // The rotated flag is ignored here, unlike AndEngine, which passes it on to the region it
        // builds.
        z8.b_2 region = new z8.b_2(atlas, new z8.d_2(atlas, 0, 0, source.getTextureWidth(), source.getTextureHeight()));
        atlas.add(region, source);
        return region;
    }

    /** A region of a PNG asset's size. */
    public static z8.b_2 createFromAsset(BuildableBitmapTextureAtlas atlas, Context context, String assetPath) {
        // The path is opened as given, whereas AndEngine first prepends the factory's asset base
        // path.
        return createFromSource(atlas, new AssetSource(context.getAssets(), assetPath), false);
    }

    private static final class AssetSource implements ShadowConfig {
        private final AssetManager assets;
        private final String path;
        private final int width, height;

        AssetSource(AssetManager pAssets, String pPath) {
            assets = pAssets;
            path = pPath;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = assets.open(path)) {
                BitmapFactory.decodeStream(in, null, bounds);
            } catch (IOException e) {
                // An asset that fails to open throws here, whereas AndEngine's asset source logs
                // the failure instead.
                throw new IllegalArgumentException("Failed loading asset " + path, e);
            }
            width = bounds.outWidth;
            height = bounds.outHeight;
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
            try (InputStream in = assets.open(path)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) canvas.drawBitmap(bitmap, 0f, 0f, null);
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed loading asset " + path, e);
            }
        }
    }
}
