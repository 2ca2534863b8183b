// Stand-in for the game engine's move-y modifier (obfuscated name t7.h_2); the engine is not in the tree.
package t7;

import org.andengine.util.modifier.ease.IEaseFunction;

public class h_2 extends SpanModifier {
    public h_2(float duration, float fromY, float toY, IEaseFunction ease) {
        super(duration, fromY, toY, null, ease);
    }

    @Override
    protected void apply(s7.a_2 entity, float value) {
        entity.J(value);
    }
}
