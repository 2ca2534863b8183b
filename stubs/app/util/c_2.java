// Stand-in for the game engine's "region of a whole texture" factory (obfuscated name app.util.c_2, the same
// as d.c_2); the engine is not in the tree.
package app.util;

public final class c_2 {
    private c_2() {
    }

    public static z8.d_2 d(q8.b_2 texture) {
        return d.c_2.d(texture);
    }
}
