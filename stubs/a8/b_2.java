// Stand-in for the game engine's text menu item (obfuscated name a8.b_2); the engine is not in the tree.
package a8;

public class b_2 extends f8.a_2 implements a_2 {
    private final int id;

    public b_2(int pId, m8.c_2 font, CharSequence text, graphics.BufferManager vbom) {
        super(0f, 0f, font, text, new f8.b_2(2), vbom);
        id = pId;
    }

    @Override
    public int k() {
        return id;
    }

    @Override
    public float m() {
        return C * getScale();
    }
}
