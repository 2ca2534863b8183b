// Stand-in for the game engine's GL state (obfuscated name b9.d_2; utils.GLState is a thin subclass); the engine
// is not in the tree.
package b9;

/** Only for the draw hooks' signatures; the stand-in makes no GL call. */
public class d_2 {
    /** A matrix stack: {@code b()} pushes, {@code a()} loads the identity. */
    public static class MatrixStack {
        public void a() {
        }

        public void b() {
        }
    }

    /** Hardware id container, current framebuffer, model-view and projection stacks. */
    public final int[] a = new int[1];
    public int e = -1;
    public final MatrixStack m = new MatrixStack();
    public final MatrixStack n = new MatrixStack();

    private final float[] modelViewProjection = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    /** Model-view-projection matrix. */
    public float[] e() {
        return modelViewProjection;
    }

    /** Reads a GL integer: 0 here. */
    public int d(int name) {
        return 0;
    }

    /** Binds a texture. */
    public void a(int textureId) {
    }

    /** Checks the framebuffer status. */
    public void b() throws l8.a_2 {
    }

    public void c() {
    }

    /** Orthographic projection. */
    public void g(float left, float right, float bottom, float top, float near, float far) {
    }

    /** Pops the model-view matrix. */
    public void h() {
    }

    /** Pops the projection matrix. */
    public void i() {
    }
}
