// Stand-in for the game engine's base entity modifier (unnamed in the callers); the engine is not in the tree.
package t7;

import org.andengine.util.modifier.ease.IEaseFunction;

/** Runs for {@code f} seconds through an ease function; tells its listener when it starts and finishes. */
public abstract class EntityModifier implements f_2 {
    /** Duration in seconds. */
    public float f;
    /** Dropped by the entity once finished. */
    public boolean c = true;

    private final f_2.a_2 listener;
    private final IEaseFunction ease;
    private float elapsed;
    private boolean started;
    private boolean finished;

    protected EntityModifier(float duration, f_2.a_2 pListener, IEaseFunction pEase) {
        f = duration;
        listener = pListener;
        ease = pEase == null ? IEaseFunction.LINEAR : pEase;
    }

    @Override
    public final float update(float secondsElapsed, s7.b_2 item) {
        if (finished) return 0f;
        if (!started) {
            started = true;
            l(item);
        }
        float used = advance(secondsElapsed, item);
        if (done()) {
            finished = true;
            k(item);
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public boolean isAutoUnregister() {
        return c;
    }

    /** Resets. */
    @Override
    public void i() {
        elapsed = 0f;
        started = false;
        finished = false;
    }

    /** Started: tells the listener's {@code h}. */
    public void l(s7.b_2 item) {
        if (listener != null) listener.h(this, item);
    }

    /** Finished: tells the listener's {@code e}. */
    public void k(s7.b_2 item) {
        if (listener != null) listener.e(this, item);
    }

    /** Applies the eased progress (0..1) to the item. */
    protected void apply(s7.b_2 item, float progress) {
    }

    protected float advance(float secondsElapsed, s7.b_2 item) {
        float used = Math.min(secondsElapsed, Math.max(0f, f - elapsed));
        elapsed += used;
        apply(item, f <= 0f ? 1f : ease.getPercentage(elapsed, f));
        return used;
    }

    protected boolean done() {
        return elapsed >= f;
    }
}
