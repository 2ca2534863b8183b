// Stand-in for the game engine's sequence modifier (obfuscated name t7.k_2); the engine is not in the tree.
package t7;

/** Runs its parts one after another. */
public class k_2 extends EntityModifier {
    private final f_2[] parts;
    private int current;

    public k_2(f_2... pParts) {
        super(0f, null, null);
        parts = pParts;
        for (f_2 part : parts) f += part instanceof EntityModifier ? ((EntityModifier) part).f : 0f;
    }

    @Override
    public void i() {
        super.i();
        current = 0;
        for (f_2 part : parts) part.i();
    }

    @Override
    protected float advance(float secondsElapsed, s7.b_2 item) {
        float left = secondsElapsed;
        while (current < parts.length) {
            left -= parts[current].update(left, item);
            if (!parts[current].isFinished()) break;
            current++;
        }
        return secondsElapsed - left;
    }

    @Override
    protected boolean done() {
        return current >= parts.length;
    }
}
