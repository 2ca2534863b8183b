// Stand-in for the game engine's scene (obfuscated name w7.e_2; real name org.andengine.entity.scene.Scene,
// a thin subclass); the engine is not in the tree.
package w7;

import java.util.ArrayList;

/** The root of a scene tree: a child scene, touch areas, a scene touch listener and a background colour. */
public class e_2 extends s7.a_2 {
    /** Background: its field {@code j} is the colour. */
    public static class Background {
        public final j9.a_2 j = new j9.a_2(0f, 0f, 0f);
    }

    /** Child scene. */
    public e_2 c0;
    /** Touch areas, last added first. */
    public final ArrayList<s7.a_2> g0 = new ArrayList<>();
    /** Scene touch listener. */
    public c_2 i0_2;
    /** Background and background enabled. */
    public final Background k0 = new Background();
    public boolean l0 = true;

    private e_2 parentScene;
    private boolean childModalDraw, childModalUpdate, childModalTouch;
    private boolean bindTouchAreas;
    private s7.a_2 boundArea;

    public e_2() {
        super(0f, 0f, 0f, 0f);
    }

    /** Shows a child scene; the modal flags keep update and touch from reaching this scene. */
    public void setChildScene(e_2 child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        child.parentScene = this;
        c0 = child;
        childModalDraw = modalDraw;
        childModalUpdate = modalUpdate;
        childModalTouch = modalTouch;
    }

    /** The child scene. */
    public e_2 s0() {
        return c0;
    }

    /** Clears the child scene. */
    public void r0() {
        c0 = null;
    }

    /** Back: clears the child scene, then this scene leaves its parent scene. */
    public void N() {
        r0();
        if (parentScene != null) {
            parentScene.r0();
            parentScene = null;
        }
    }

    /** Touch-area binding: after a down on an area, its moves and up go to that area. */
    public void y0(boolean bind) {
        bindTouchAreas = bind;
    }

    @Override
    public void k0(float secondsElapsed) {
        e_2 child = c0;
        if (child == null || !childModalUpdate) super.k0(secondsElapsed);
        if (child != null) child.k0(secondsElapsed);
    }

    /** Scene touch: the child scene first, then the touch areas, then the scene touch listener. */
    public boolean onSceneTouchEvent(i8.a_2 event) {
        e_2 child = c0;
        if (child != null) {
            boolean handled = child.onSceneTouchEvent(event);
            if (handled || childModalTouch) return handled;
        }
        return onTouchAreas(event) || (i0_2 != null && i0_2.s(this, event));
    }

    protected boolean onTouchAreas(i8.a_2 event) {
        s7.a_2 bound = boundArea;
        if (bound != null) {
            if (!event.b() && !event.c()) boundArea = null;
            if (touch(bound, event)) return true;
        }
        for (int i = g0.size() - 1; i >= 0; i--) {
            s7.a_2 area = g0.get(i);
            if (area == bound || !area.isShown() || !area.r(event.b, event.c)) continue;
            if (touch(area, event)) {
                if (bindTouchAreas && event.b()) boundArea = area;
                return true;
            }
        }
        return false;
    }

    private static boolean touch(s7.a_2 area, i8.a_2 event) {
        float[] local = area.sceneToLocal(event.b, event.c);
        return area.L(event, local[0], local[1]);
    }
}
