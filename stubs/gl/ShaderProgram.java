// Stand-in: the engine's shader program (o8.g_2) under a readable name the project uses.
package gl;

public class ShaderProgram extends o8.g_2 {
    public int programId;

    public ShaderProgram(String vertexShaderSource, String fragmentShaderSource) {
        super(vertexShaderSource, fragmentShaderSource);
    }

    public void applyState(utils.GLState glState, vertex.VertexAttributes vertexAttributes) {
    }

    public void bindLocations(utils.GLState glState) {
    }

    public void enableAttributes(utils.GLState glState) {
    }

    public int getUniformLocation(String uniformName) {
        return c(uniformName);
    }
}
