// Stand-in for the game engine's font interface (obfuscated name m8.c_2); the engine is not in the tree.
package m8;

public interface c_2 {
    float getSize();
}
