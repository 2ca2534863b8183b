// Stand-in for the game engine's surface scroll detector (obfuscated name k8.c_2); the engine is not in the tree.
package k8;

public class c_2 extends b_2 {
    public c_2(b_2.a_2 listener) {
        super(listener);
    }
}
