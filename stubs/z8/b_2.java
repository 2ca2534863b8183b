// Stand-in for the game engine's tiled texture region type (obfuscated name z8.b_2; the members are in
// graphics.TiledTextureRegion); the engine is not in the tree.
package z8;

public class b_2 extends graphics.TiledTextureRegion {
    public b_2(q8.b_2 texture, d_2... tiles) {
        super(texture, tiles);
    }
}
