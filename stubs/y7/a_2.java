// Stand-in for the game engine's menu scene (obfuscated name y7.a_2); the engine is not in the tree.
package y7;

import java.util.ArrayList;

/** A scene with menu items; a touch up inside an item goes to the item-click listener. */
public class a_2 extends org.andengine.entity.scene.Scene {
    /** Item-click listener. */
    public interface a_3 {
        boolean B(a_2 menuScene, a8.a_2 item, float localX, float localY);
    }

    /** Menu items. */
    public final ArrayList<a8.a_2> q0 = new ArrayList<>();
    /** Item-click listener. */
    public a_3 r0;
    /** Animator: lays the items out. */
    public z7.d_2 s0 = new z7.d_2();

    private final l7.a_2 menuCamera;

    public a_2() {
        this(null);
    }

    public a_2(l7.a_2 camera) {
        menuCamera = camera;
    }

    /** The camera the items are laid out in (may be null). */
    public l7.a_2 getMenuCamera() {
        return menuCamera;
    }

    @Override
    protected boolean onTouchAreas(i8.a_2 event) {
        if (event.a() && r0 != null) {
            for (int i = q0.size() - 1; i >= 0; i--) {
                a8.a_2 item = q0.get(i);
                a8.a_2 shown = item instanceof b8.a_2 ? ((b8.a_2) item).j : item;
                if (!(shown instanceof s7.a_2)) continue;
                s7.a_2 entity = (s7.a_2) shown;
                if (!entity.isShown() || !entity.r(event.b, event.c)) continue;
                float[] local = entity.sceneToLocal(event.b, event.c);
                if (r0.B(this, item, local[0], local[1])) return true;
            }
        }
        return super.onTouchAreas(event);
    }
}
