// Stand-in for the game engine's timer callback (obfuscated name p7.a_2); the engine is not in the tree.
package p7;

public interface a_2 {
    void a(b_2 timer);
}
