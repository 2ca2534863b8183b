// Stand-in for the game engine's alpha modifier (obfuscated name t7.a_2); the engine is not in the tree.
package t7;

import org.andengine.util.modifier.ease.IEaseFunction;

public class a_2 extends SpanModifier {
    public a_2(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public a_2(float duration, float from, float to, IEaseFunction ease) {
        super(duration, from, to, null, ease);
    }

    @Override
    protected void apply(s7.a_2 entity, float value) {
        entity.u.d = value;
        entity.u.b();
        entity.l0();
    }
}
