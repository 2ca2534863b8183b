// Stand-in for the game engine's render texture (obfuscated name a9.a_2); the engine is not in the tree.
package a9;

import java.io.IOException;

public class a_2 extends q8.b_2 {
    /** Viewport buffer. */
    public static final int[] p = new int[4];

    /** Hardware texture id, width, height, framebuffer, previous framebuffer, saved viewport. */
    public int d, h, i, j, k, l, m, n, o;

    /** The pixel format is an int (4 = RGBA_8888); it changes nothing here. */
    public a_2(q8.e_2 textureManager, int pWidth, int pHeight, int pixelFormat, q8.f_2 options) {
        super(textureManager, pWidth, pHeight);
        h = pWidth;
        i = pHeight;
    }

    /** Loads to hardware: only registers it here. */
    public void m(b9.d_2 glState) throws IOException {
        load();
    }

    /** Unloads from hardware. */
    public void b(b9.d_2 glState) {
        l();
    }
}
