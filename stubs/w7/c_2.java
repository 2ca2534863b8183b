// Stand-in for the game engine's scene touch listener (obfuscated name w7.c_2); the engine is not in the tree.
package w7;

public interface c_2 {
    boolean s(e_2 scene, i8.a_2 event);
}
