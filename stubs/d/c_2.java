// Stand-in for the game engine's "region of a whole texture" factory (obfuscated name d.c_2); the engine is not in the tree.
package d;

public final class c_2 {
    private c_2() {
    }

    public static z8.d_2 d(q8.b_2 texture) {
        return new z8.d_2(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }
}
