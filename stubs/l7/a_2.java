// Stand-in for the game engine's camera (obfuscated name l7.a_2; real name org.andengine.engine.camera.Camera,
// a thin subclass); the engine is not in the tree.
package l7;

/** The scene rectangle the view shows: x in [xMin, xMax], y in [l, m] (y grows upward). */
public class a_2 {
    /** y minimum and maximum. */
    public float l, m;
    /** HUD (unused here). */
    public Object n;

    private float xMin, xMax;

    public a_2(float pX, float pY, float pWidth, float pHeight) {
        setBounds(pX, pY, pX + pWidth, pY + pHeight);
    }

    public void setBounds(float pXMin, float pYMin, float pXMax, float pYMax) {
        xMin = pXMin;
        l = pYMin;
        xMax = pXMax;
        m = pYMax;
    }

    public float getWidth() {
        return xMax - xMin;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return l;
    }

    public float getYMax() {
        return m;
    }
}
