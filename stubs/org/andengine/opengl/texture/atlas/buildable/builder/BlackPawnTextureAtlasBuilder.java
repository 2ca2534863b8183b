// Stand-in for the game engine's atlas builder; the engine is not in the tree.
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder {
    public final int borderSpacing, sourceSpacing, sourcePadding;

    public BlackPawnTextureAtlasBuilder(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
        borderSpacing = pBorderSpacing;
        sourceSpacing = pSourceSpacing;
        sourcePadding = pSourcePadding;
    }
}
