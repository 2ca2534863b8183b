// Stand-in for the game engine's rectangle (obfuscated name u7.a_2); the engine is not in the tree.
package u7;

public class a_2 extends c8.b_2 {
    public a_2(float pX, float pY, float pWidth, float pHeight, graphics.BufferManager vbom) {
        super(pX, pY, pWidth, pHeight, null);
    }
}
