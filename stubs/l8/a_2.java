// Stand-in for the game engine's GL framebuffer exception (obfuscated name l8.a_2); the engine is not in the tree.
package l8;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
