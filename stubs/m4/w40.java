// Stand-in for one of the game engine's ease functions (obfuscated name m4.w40); the engine is not in the tree.
package m4;

/** Linear. */
public class w40 implements org.andengine.util.modifier.ease.IEaseFunction {
    private static final w40 INSTANCE = new w40();

    public static w40 b() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float elapsed, float duration) {
        return elapsed / duration;
    }
}
