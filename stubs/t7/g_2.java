// Stand-in for the game engine's move modifier (obfuscated name t7.g_2); the engine is not in the tree.
package t7;

import org.andengine.util.modifier.ease.IEaseFunction;

public class g_2 extends EntityModifier {
    private final float fromX, fromY, toX, toY;

    public g_2(float duration, float pFromX, float pFromY, float pToX, float pToY, IEaseFunction ease) {
        super(duration, null, ease);
        fromX = pFromX;
        fromY = pFromY;
        toX = pToX;
        toY = pToY;
    }

    @Override
    protected void apply(s7.b_2 item, float progress) {
        s7.a_2 entity = (s7.a_2) item;
        entity.v = fromX + (toX - fromX) * progress;
        entity.J(fromY + (toY - fromY) * progress);
    }
}
