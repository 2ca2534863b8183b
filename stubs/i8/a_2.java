// Stand-in for the game engine's touch event (obfuscated name i8.a_2); the engine is not in the tree.
package i8;

/** A touch: action, pointer, scene coordinates {@code b}, {@code c} and the view-pixel coordinates. */
public class a_2 {
    public static final int ACTION_DOWN = 0, ACTION_UP = 1, ACTION_MOVE = 2, ACTION_CANCEL = 3;

    public final int action;
    public final int pointerId;
    /** Scene x and y (y grows upward). */
    public float b, c;
    /** View x and y in pixels (y grows downward). */
    public final float viewX, viewY;

    public a_2(int pAction, int pPointerId, float sceneX, float sceneY, float pViewX, float pViewY) {
        action = pAction;
        pointerId = pPointerId;
        b = sceneX;
        c = sceneY;
        viewX = pViewX;
        viewY = pViewY;
    }

    /** Down. */
    public boolean b() {
        return action == ACTION_DOWN;
    }

    /** Move. */
    public boolean c() {
        return action == ACTION_MOVE;
    }

    /** Up. */
    public boolean a() {
        return action == ACTION_UP;
    }

    public boolean isCancel() {
        return action == ACTION_CANCEL;
    }
}
