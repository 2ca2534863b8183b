// Stand-in for the game engine's entity parameter callable (obfuscated name s7.c_2); the engine is not in the tree.
package s7;

public interface c_2 {
    void a(Object entity);
}
