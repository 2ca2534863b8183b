// Stand-in for the game engine's tiled texture region under the readable name the project uses (z8.b_2 is a
// thin subclass); the engine is not in the tree.
package graphics;

/** Tiles of one texture; its size is the first tile's. */
public class TiledTextureRegion extends z8.d_2 {
    private final z8.d_2[] tiles;

    public TiledTextureRegion(q8.b_2 texture, z8.d_2... pTiles) {
        super(texture, pTiles[0].getTextureX(), pTiles[0].getTextureY(), pTiles[0].getWidth(), pTiles[0].getHeight());
        tiles = pTiles;
    }

    public int getTileCount() {
        return tiles.length;
    }
}
