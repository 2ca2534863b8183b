// Stand-in: the engine's shader program (o8.g_2) under another readable name the project uses.
package app.opengl;

public class ShaderProgram extends o8.g_2 {
    public int programId;

    public ShaderProgram(String vertexShaderSource, String fragmentShaderSource) {
        super(vertexShaderSource, fragmentShaderSource);
    }

    public void applyState(utils.GLState glState, buffers.VertexAttributes vertexAttributes) {
    }

    public void initLocations(utils.GLState glState) {
    }

    public void enableAttributes(utils.GLState glState) {
    }

    public int getUniformLocation(String uniformName) {
        return c(uniformName);
    }
}
