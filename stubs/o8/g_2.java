// Stand-in for the game engine's shader program (obfuscated name o8.g_2; gl.ShaderProgram and
// app.opengl.ShaderProgram are thin subclasses); the engine is not in the tree.
package o8;

/** Keeps its sources; the hooks exist for overrides and are never called (no GL here). */
public class g_2 {
    public final String vertexShaderSource, fragmentShaderSource;
    /** Program id. */
    public int c;

    public g_2(String pVertexShaderSource, String pFragmentShaderSource) {
        vertexShaderSource = pVertexShaderSource;
        fragmentShaderSource = pFragmentShaderSource;
    }

    /** Bind hook. */
    public void a(b9.d_2 glState, d9.c_2 vertexAttributes) {
    }

    /** Link hook. */
    public void d(b9.d_2 glState) {
    }

    /** Unbind hook. */
    public void e(b9.d_2 glState) {
    }

    /** Uniform location: -1 (none) here. */
    public int c(String uniformName) {
        return -1;
    }
}
