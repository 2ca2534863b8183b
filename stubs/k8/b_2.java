// Stand-in for the game engine's scroll detector (obfuscated name k8.b_2); the engine is not in the tree.
package k8;

/**
 * Reports a swipe once per gesture, when the finger has moved at least {@code j} view pixels from
 * where it went down: {@code c0} (started), then {@code t} (the swipe), and {@code u} when it lifts.
 * Distances are in view pixels, y growing downward.
 */
public class b_2 {
    public interface a_2 {
        void t(b_2 detector, int pointerId, float distanceX, float distanceY);

        void c0(b_2 detector, int pointerId, float distanceX, float distanceY);

        void u(b_2 detector, int pointerId, float distanceX, float distanceY);
    }

    /** Trigger distance in view pixels. */
    public float j = 10f;

    private final a_2 listener;
    private boolean tracking, triggered;
    private int pointerId;
    private float downX, downY;

    public b_2(a_2 pListener) {
        listener = pListener;
    }

    /** Feeds a touch event. */
    public boolean a(i8.a_2 event) {
        if (event.b()) {
            tracking = true;
            triggered = false;
            pointerId = event.pointerId;
            downX = event.viewX;
            downY = event.viewY;
            return true;
        }
        if (!tracking || event.pointerId != pointerId) return false;
        float dx = event.viewX - downX;
        float dy = event.viewY - downY;
        if (!triggered && !event.isCancel() && Math.hypot(dx, dy) >= j) {
            triggered = true;
            listener.c0(this, pointerId, dx, dy);
            listener.t(this, pointerId, dx, dy);
        }
        if (event.a() || event.isCancel()) {
            tracking = false;
            if (triggered) listener.u(this, pointerId, dx, dy);
        }
        return true;
    }
}
