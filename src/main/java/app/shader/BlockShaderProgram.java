/*
 * Holds one shared shader program that paints a translucent light band with a moving diagonal
 * sheen. The vertex shader only applies the model-view-projection matrix. The fragment shader
 * divides gl_FragCoord by u_res and fades a sine wave along x + y into a highlight. d() fetches
 * the uniform locations after the base setup, and a() loads the matrix and the resolution each
 * time the program is bound. u_time is written by the drawing sprite after binding.
 */
package app.shader;

import android.opengl.GLES20;

/**
 * Program of the GLASS theme's border: the band around the board as frosted glass, a light sheen
 * crossing it with u_time. Shared through Companion.
 */
public final class BlockShaderProgram extends o8.g_2 {

    private static final String sVertexShader =
            "uniform mat4 u_modelViewProjectionMatrix;\n"
                    + "attribute vec4 a_position;\n"
                    + "void main() {\n"
                    + "    gl_Position = u_modelViewProjectionMatrix * a_position;\n"
                    + "}";

    /**
     * Only the top tenth of the sine shows. At sin 1 the sheen is 1, giving grey 1.0 at alpha 0.6.
     * At or below 0.9 it is 0, giving grey 0.85 at alpha 0.35.
     */
    private static final String sFragmentShader =
            "precision mediump float;\n"
                    + "uniform vec2 u_res;\n"
                    + "uniform float u_time;\n"
                    + "void main() {\n"
                    + "    vec2 p = gl_FragCoord.xy / u_res;\n"
                    + "    float sheen = smoothstep(0.9, 1.0, sin((p.x + p.y) * 6.0 - u_time));\n"
                    + "    gl_FragColor = vec4(vec3(0.85 + 0.15 * sheen), 0.35 + 0.25 * sheen);\n"
                    + "}";

    public static BlockShaderProgram instance;

    /**
     * These stay -1 until d() runs, and OpenGL ignores uniform writes to location -1.
     */
    public int modelViewProjectionLocation = -1;
    public int resolutionLocation = -1;
    public int timeLocation = -1;

    private BlockShaderProgram() {
        super(sVertexShader, sFragmentShader);
    }

    @Override
    public void a(b9.d_2 pGLState, d9.c_2 pVertexBufferObjectAttributes) {
        super.a(pGLState, pVertexBufferObjectAttributes);
        GLES20.glUniformMatrix4fv(modelViewProjectionLocation, 1, false, pGLState.e(), 0);
        GLES20.glUniform2f(resolutionLocation, app.game.ScreenConfig.instance.getLimitedWidth(),
                app.game.ScreenConfig.instance.getScaledSize());
    }

    @Override
    public void d(b9.d_2 pGLState) {
        super.d(pGLState);
        modelViewProjectionLocation = c("u_modelViewProjectionMatrix");
        resolutionLocation = c("u_res");
        timeLocation = c("u_time");
    }

    public static final class BlockShaderProgramHolder {

        private BlockShaderProgramHolder() {}

        public final BlockShaderProgram getInstance() {
            if (instance == null) {
                instance = new BlockShaderProgram();
            }
            return instance;
        }
    }

    public static final BlockShaderProgramHolder Companion = new BlockShaderProgramHolder();

    public static BlockShaderProgram getInstance() {
        return Companion.getInstance();
    }
}
