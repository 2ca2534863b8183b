// Stand-in for the game engine's parallel modifier (obfuscated name t7.i_2); the engine is not in the tree.
package t7;

/** Runs its parts together; finishes when all have finished. */
public class i_2 extends EntityModifier {
    private final f_2[] parts;

    public i_2(f_2... pParts) {
        super(0f, null, null);
        parts = pParts;
        for (f_2 part : parts) f = Math.max(f, part instanceof EntityModifier ? ((EntityModifier) part).f : 0f);
    }

    @Override
    public void i() {
        super.i();
        for (f_2 part : parts) part.i();
    }

    @Override
    protected float advance(float secondsElapsed, s7.b_2 item) {
        float used = 0f;
        for (f_2 part : parts) used = Math.max(used, part.update(secondsElapsed, item));
        return used;
    }

    @Override
    protected boolean done() {
        for (f_2 part : parts) {
            if (!part.isFinished()) return false;
        }
        return true;
    }
}
