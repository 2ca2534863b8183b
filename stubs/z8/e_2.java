// Stand-in for the game engine's tiled texture region class (obfuscated name z8.e_2); the engine is not in the tree.
package z8;

public class e_2 extends b_2 {
    public e_2(q8.b_2 texture, d_2... tiles) {
        super(texture, tiles);
    }
}
