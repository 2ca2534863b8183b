// Stand-in for the game engine's entity (obfuscated name s7.a_2); the engine is not in the tree.
package s7;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A node of the scene tree. Coordinates are "anchor center": (v, w) is the centre of the entity in
 * its parent's local space, whose origin is the parent's bottom-left corner; y grows upward.
 */
public class a_2 implements b_2 {
    /** Visible. */
    public boolean k = true;
    /** Ignore update. */
    public boolean l;
    /** Children ignore update. */
    public boolean n;
    /** Z-index. */
    public int p;
    /** Children: null until the first attach. */
    public ArrayList<b_2> r;
    /** Entity modifiers: null until the first registration. */
    public ArrayList<t7.f_2> s;
    /** Update handlers: null until set. */
    public n7.d_2 t_3;
    /** Colour, white by default. */
    public j9.a_2 u = new j9.a_2(1f, 1f, 1f);
    /** Position (centre) x and y. */
    public float v, w;
    /** Width and height. */
    public float B, C;

    private float scale = 1f;
    private a_2 parent;

    public a_2(float pX, float pY, float pWidth, float pHeight) {
        v = pX;
        w = pY;
        B = pWidth;
        C = pHeight;
    }

    public a_2 getParent() {
        return parent;
    }

    public float getScale() {
        return scale;
    }

    /** Sets the scale. */
    public void E(float pScale) {
        scale = pScale;
    }

    /** Sets y. */
    public void J(float pY) {
        w = pY;
    }

    /** Sets the size. */
    public void t0(float pWidth, float pHeight) {
        B = pWidth;
        C = pHeight;
    }

    @Override
    public void M(int zIndex) {
        p = zIndex;
    }

    @Override
    public void Z(int argb) {
        u.a = (argb >> 16 & 0xFF) / 255f;
        u.b = (argb >> 8 & 0xFF) / 255f;
        u.c = (argb & 0xFF) / 255f;
        u.d = (argb >>> 24) / 255f;
        u.b();
        l0();
    }

    /** Sets the colour (copies the channels). */
    public void o0(j9.a_2 color) {
        if (color == null) return;
        u.c(color);
        l0();
    }

    /** Called after the colour changed. */
    public void l0() {
    }

    /** Attaches a child. */
    public void f0(b_2 pChild) {
        a_2 child = (a_2) pChild;
        if (child.parent != null) throw new IllegalStateException("pEntity already has a parent");
        if (r == null) r = new ArrayList<>(4);
        r.add(child);
        child.parent = this;
    }

    /** Detaches a child. */
    public boolean a0(b_2 pChild) {
        if (r == null || !r.remove(pChild)) return false;
        ((a_2) pChild).parent = null;
        return true;
    }

    /** Detaches this entity from its parent. */
    public boolean h0() {
        return parent != null && parent.a0(this);
    }

    /** Sorts the children by z-index (stable). */
    public void p0(boolean immediate) {
        if (r != null) Collections.sort(r, (x, y) -> Integer.compare(((a_2) x).p, ((a_2) y).p));
    }

    /** Registers an entity modifier. */
    public void Q(t7.f_2 modifier) {
        if (s == null) s = new ArrayList<>(4);
        if (!s.contains(modifier)) s.add(modifier);
    }

    @Override
    public void b0(c_2 callable) {
        if (r == null) return;
        for (b_2 child : new ArrayList<>(r)) {
            callable.a(child);
            child.b0(callable);
        }
    }

    /** Update: update handlers, then modifiers, then children. */
    public void k0(float secondsElapsed) {
        if (l) return;
        if (t_3 != null) {
            for (p7.b_2 handler : new ArrayList<>(t_3)) handler.onUpdate(secondsElapsed);
        }
        if (s != null) {
            for (t7.f_2 modifier : new ArrayList<>(s)) {
                modifier.update(secondsElapsed, this);
                if (modifier.isFinished() && modifier.isAutoUnregister() && s != null) s.remove(modifier);
            }
        }
        if (!n && r != null) {
            for (b_2 child : new ArrayList<>(r)) ((a_2) child).k0(secondsElapsed);
        }
    }

    /** Pre-draw hook; the stand-in draws nothing and never calls it. */
    public void n0(b9.d_2 glState, l7.a_2 camera) {
    }

    /** Draw hook; the stand-in draws nothing and never calls it. */
    public void j0(b9.d_2 glState, l7.a_2 camera) {
    }

    /** Draw entry (calls the hooks in an engine that draws); the stand-in never calls it. */
    public void g(b9.d_2 glState, l7.a_2 camera) {
    }

    /** Touch on this entity as a touch area; local coordinates from its bottom-left corner. */
    public boolean L(i8.a_2 event, float localX, float localY) {
        return false;
    }

    /** Converts scene coordinates to this entity's local coordinates. */
    public float[] sceneToLocal(float x, float y) {
        float[] point = parent == null ? new float[] {x, y} : parent.sceneToLocal(x, y);
        if (scale == 0f) return new float[] {Float.NaN, Float.NaN};
        point[0] = (point[0] - (v - B * scale / 2f)) / scale;
        point[1] = (point[1] - (w - C * scale / 2f)) / scale;
        return point;
    }

    /** Whether the scene point lies inside this entity's bounds. */
    public boolean r(float x, float y) {
        float[] local = sceneToLocal(x, y);
        return local[0] >= 0f && local[0] <= B && local[1] >= 0f && local[1] <= C;
    }

    /** Whether this entity and all its parents are visible. */
    public boolean isShown() {
        for (a_2 e = this; e != null; e = e.parent) {
            if (!e.k) return false;
        }
        return true;
    }
}
