// Stand-in for the game engine's tiled sprite (obfuscated name d8.c_2); the engine is not in the tree.
package d8;

public class c_2 extends e_2 {
    public c_2(float pX, float pY, float pWidth, float pHeight, z8.d_2 pRegion, graphics.BufferManager vbom) {
        super(pX, pY, pWidth, pHeight, pRegion, vbom);
    }

    /** The last argument is the draw type (1 = static), which changes nothing here. */
    public c_2(float pX, float pY, float pWidth, float pHeight, z8.d_2 pRegion, graphics.BufferManager vbom,
            int drawType) {
        this(pX, pY, pWidth, pHeight, pRegion, vbom);
    }
}
