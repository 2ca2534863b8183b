// Stand-in for the game engine's timer handler (obfuscated name p7.b_2); the engine is not in the tree.
package p7;

/** An update handler that calls its callback after {@code seconds}, and again every period when auto-reset. */
public class b_2 {
    private final float seconds;
    private final boolean autoReset;
    private final a_2 callback;
    private float elapsed;
    private boolean fired;

    public b_2(float pSeconds, boolean pAutoReset, a_2 pCallback) {
        seconds = pSeconds;
        autoReset = pAutoReset;
        callback = pCallback;
    }

    public void onUpdate(float secondsElapsed) {
        if (fired) return;
        elapsed += secondsElapsed;
        if (elapsed < seconds) return;
        if (autoReset) {
            elapsed -= seconds;
        } else {
            fired = true;
        }
        callback.a(this);
    }
}
