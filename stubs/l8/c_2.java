// Stand-in for the game engine's GL exception (obfuscated name l8.c_2); the engine is not in the tree.
package l8;

public class c_2 extends RuntimeException {
    public c_2(a_2 cause) {
        super(cause);
    }
}
