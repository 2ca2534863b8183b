// Stand-in for one of the game engine's ease functions (obfuscated name i4.c_2); the engine is not in the tree.
package i4;

/** Cubic ease-out. */
public class c_2 implements org.andengine.util.modifier.ease.IEaseFunction {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 d() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float elapsed, float duration) {
        float t = elapsed / duration - 1f;
        return t * t * t + 1f;
    }
}
