// Stand-in: the engine's GL state (b9.d_2) under the readable name the project uses.
package utils;

public class GLState extends b9.d_2 {
    public float[] getModelViewProjectionMatrix() {
        return e();
    }

    public float[] getMatrix() {
        return e();
    }
}
