// Stand-in for one of the game engine's ease functions (obfuscated name androidx.lifecycle.m_2); the engine is not in the tree.
package androidx.lifecycle;

/** Sine ease-in-out. */
public class m_2 implements org.andengine.util.modifier.ease.IEaseFunction {
    private static final m_2 INSTANCE = new m_2();

    public static m_2 b() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float elapsed, float duration) {
        return (float) (-0.5 * (Math.cos(Math.PI * elapsed / duration) - 1));
    }
}
