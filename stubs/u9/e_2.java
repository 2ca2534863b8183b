// Stand-in for the game engine's modifier interface (obfuscated name u9.e_2); the engine is not in the tree.
package u9;

public interface e_2<T> {
    /** Advances by up to {@code secondsElapsed}; returns the seconds used. */
    float update(float secondsElapsed, T item);

    boolean isFinished();

    /** Whether the entity drops the modifier once it has finished. */
    boolean isAutoUnregister();

    /** Resets. */
    void i();
}
