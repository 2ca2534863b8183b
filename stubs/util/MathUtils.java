// Stand-in for the game engine's math utility (readable name util.MathUtils); the engine is not in the tree.
package util;

public final class MathUtils {
    private MathUtils() {
    }

    public static float roundUp(float value) {
        return (float) Math.ceil(value);
    }
}
