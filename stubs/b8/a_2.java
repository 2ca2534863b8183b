// Stand-in for the game engine's menu item decorator (obfuscated name b8.a_2); the engine is not in the tree.
package b8;

/** Holds the decorated item {@code j} as its child, centred on it; id and height are the item's. */
public class a_2 extends s7.a_2 implements a8.a_2 {
    /** The decorated item. */
    public final a8.a_2 j;

    public a_2(a8.a_2 item) {
        super(0f, 0f, 0f, 0f);
        j = item;
        super.f0(item);
    }

    @Override
    public int k() {
        return j.k();
    }

    @Override
    public float m() {
        return getHeight();
    }

    public float getHeight() {
        return j.m();
    }
}
