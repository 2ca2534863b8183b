// Stand-in for the game engine's scale modifier (obfuscated name t7.j_2); the engine is not in the tree.
package t7;

import org.andengine.util.modifier.ease.IEaseFunction;

public class j_2 extends SpanModifier {
    public j_2(float duration, float from, float to, f_2.a_2 listener) {
        this(duration, from, to, listener, null);
    }

    public j_2(float duration, float from, float to, f_2.a_2 listener, IEaseFunction ease) {
        super(duration, from, to, listener, ease);
    }

    @Override
    protected void apply(s7.a_2 entity, float value) {
        entity.E(value);
    }
}
