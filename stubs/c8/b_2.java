// Stand-in for the game engine's shape (obfuscated name c8.b_2); the engine is not in the tree.
package c8;

public class b_2 extends s7.a_2 {
    /** Blend function source and destination (GL constants), blending enabled, shader program. */
    public int a0 = 1;
    public int b0 = 771;
    public boolean c0;
    public o8.g_2 d0;

    public b_2(float pX, float pY, float pWidth, float pHeight, o8.g_2 shaderProgram) {
        super(pX, pY, pWidth, pHeight);
        d0 = shaderProgram;
    }
}
