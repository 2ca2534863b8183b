// Stand-in for the game engine's menu scene animator (obfuscated name z7.d_2); the engine is not in the tree.
package z7;

/** Stacks the menu items top to bottom: the block is centred on the camera's centre x and {@code c} above its centre y. */
public class d_2 {
    /** Vertical offset (upward) and spacing between items. */
    public float c, d;

    /** Lays the items out. */
    public void b(y7.a_2 menuScene) {
        l7.a_2 camera = menuScene.getMenuCamera();
        float centerX = camera == null ? 240f : (camera.getXMin() + camera.getXMax()) / 2f;
        float centerY = camera == null ? 400f : (camera.l + camera.m) / 2f;
        float total = 0f;
        for (a8.a_2 item : menuScene.q0) total += item.m();
        total += d * Math.max(0, menuScene.q0.size() - 1);
        float top = centerY + c + total / 2f;
        for (a8.a_2 item : menuScene.q0) {
            float height = item.m();
            s7.a_2 entity = (s7.a_2) item;
            entity.v = centerX;
            entity.w = top - height / 2f;
            top -= height + d;
        }
    }

    /** Resets the items to their places. */
    public void a(y7.a_2 menuScene) {
        b(menuScene);
    }
}
