// Stand-in for the game engine's single-value span modifier (unnamed in the callers); the engine is not in the tree.
package t7;

import org.andengine.util.modifier.ease.IEaseFunction;

/** Runs one value from {@code g} by the span {@code h}. */
public abstract class SpanModifier extends EntityModifier {
    /** From value and value span (to − from). */
    public float g, h;

    protected SpanModifier(float duration, float from, float to, f_2.a_2 listener, IEaseFunction ease) {
        super(duration, listener, ease);
        g = from;
        h = to - from;
    }

    @Override
    protected final void apply(s7.b_2 item, float progress) {
        apply((s7.a_2) item, g + h * progress);
    }

    protected abstract void apply(s7.a_2 entity, float value);
}
