// Stand-in for the game engine's buildable bitmap texture atlas; the engine is not in the tree.
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;

import shadow.ShadowConfig;

/** Building places the regions in rows and has each source draw once on a Canvas of its size. */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
    private final List<z8.d_2> regions = new ArrayList<>();
    private final List<ShadowConfig> sources = new ArrayList<>();

    public BuildableBitmapTextureAtlas(q8.e_2 textureManager, int width, int height, q8.f_2 options) {
        super(textureManager, width, height, options);
    }

    void add(z8.d_2 region, ShadowConfig source) {
        regions.add(region);
        sources.add(source);
    }

    /**
     * Regions are placed left to right in rows, unlike AndEngine's Black Pawn tree packing, and
     * each drawn bitmap is discarded rather than uploaded.
     */
    public void build(BlackPawnTextureAtlasBuilder builder) {
        int spacing = builder.sourceSpacing + 2 * builder.sourcePadding;
        int x = builder.borderSpacing, y = builder.borderSpacing, rowHeight = 0;
        for (z8.d_2 region : regions) {
            int w = (int) region.getWidth(), h = (int) region.getHeight();
            if (x + w + builder.borderSpacing > width) {
                x = builder.borderSpacing;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (x + w + builder.borderSpacing > width || y + h + builder.borderSpacing > height) {
                // AndEngine throws its checked builder exception here instead.
                throw new IllegalStateException("Could not build the atlas: a " + w + "x" + h + " source does not fit");
            }
            region.setTexturePosition(x, y);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
        for (ShadowConfig source : sources) {
            if (source.getTextureWidth() <= 0 || source.getTextureHeight() <= 0) continue;
            Bitmap bitmap = Bitmap.createBitmap(source.getTextureWidth(), source.getTextureHeight(),
                    Bitmap.Config.ARGB_8888);
            source.draw(new Canvas(bitmap));
            bitmap.recycle();
        }
    }
}
