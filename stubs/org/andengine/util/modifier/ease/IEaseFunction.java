// Stand-in for the game engine's ease function interface (unnamed in the callers); the engine is not in the tree.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    IEaseFunction LINEAR = (elapsed, duration) -> elapsed / duration;

    /** Progress 0..1 after {@code elapsed} of {@code duration} seconds. */
    float getPercentage(float elapsed, float duration);
}
