// Stand-in for the game engine's sprite (obfuscated name d8.e_2); the engine is not in the tree.
package d8;

public class e_2 extends c8.b_2 {
    /** The sprite's vertex buffer; {@code P(sprite)} updates texture coordinates (nothing to do here). */
    public final Buffer f0 = new Buffer();
    /** Flipped vertically. */
    public boolean g0;

    public e_2(float pX, float pY, float pWidth, float pHeight, z8.d_2 pRegion, graphics.BufferManager vbom,
            o8.g_2 shaderProgram) {
        super(pX, pY, pWidth, pHeight, shaderProgram);
    }

    public e_2(float pX, float pY, float pWidth, float pHeight, z8.d_2 pRegion, graphics.BufferManager vbom) {
        this(pX, pY, pWidth, pHeight, pRegion, vbom, o8.b_2.f());
    }

    public static class Buffer {
        public void P(e_2 sprite) {
        }
    }
}
