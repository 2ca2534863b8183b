// Stand-in: the engine's touch event (i8.a_2) under the readable name the project uses.
package input;

public class TouchEvent extends i8.a_2 {
    /** Scene x and y (the same as b and c). */
    public final float x, y;

    public TouchEvent(int action, int pointerId, float sceneX, float sceneY, float viewX, float viewY) {
        super(action, pointerId, sceneX, sceneY, viewX, viewY);
        x = sceneX;
        y = sceneY;
    }

    public static TouchEvent of(i8.a_2 event) {
        return event instanceof TouchEvent ? (TouchEvent) event
                : new TouchEvent(event.action, event.pointerId, event.b, event.c, event.viewX, event.viewY);
    }

    public boolean isDown() {
        return b();
    }

    public boolean isMoved() {
        return c();
    }

    public boolean isUp() {
        return a();
    }
}
