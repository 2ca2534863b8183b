// Stand-in for the game engine's menu item interface (obfuscated name a8.a_2); the engine is not in the tree.
package a8;

public interface a_2 extends s7.b_2 {
    /** Item id. */
    int k();

    /** Height as shown. */
    float m();
}
