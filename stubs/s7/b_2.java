// Stand-in for the game engine's entity interface (obfuscated name s7.b_2); the engine is not in the tree.
package s7;

public interface b_2 {
    /** Sets the colour from a packed ARGB int. */
    void Z(int argb);

    /** Sets the z-index. */
    void M(int zIndex);

    /** Calls {@code callable.a(child)}, then {@code child.b0(callable)}, for every child. */
    void b0(c_2 callable);
}
