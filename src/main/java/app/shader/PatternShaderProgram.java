/*
 * Holds one shared tile program that turns the tinted tile texture into grey and modulates it with
 * concentric rings. The vertex shader passes colour and texture coordinates through. The fragment
 * shader reads u_time and u_value, which the tile's effect writes after a() has bound the program
 * and loaded the matrix. d() fixes the texture-coordinate attribute, runs the base setup and then
 * looks up the three uniform locations.
 */
package app.shader;

import android.opengl.GLES20;

/**
 * Tile program of the COLORLESS and TEXTURAL themes: the tile's texture drawn in grey levels with
 * rings that move with u_time, their spacing chosen by the tile value (u_value, set by
 * DrawingEffect). Shared through Companion.
 */
public final class PatternShaderProgram extends o8.g_2 {

    private static final String sVertexShader =
            "uniform mat4 u_modelViewProjectionMatrix;\n"
                    + "attribute vec4 a_position;\n"
                    + "attribute vec4 a_color;\n"
                    + "attribute vec2 a_textureCoordinates;\n"
                    + "varying vec4 v_color;\n"
                    + "varying vec2 v_textureCoordinates;\n"
                    + "void main() {\n"
                    + "    v_color = a_color;\n"
                    + "    v_textureCoordinates = a_textureCoordinates;\n"
                    + "    gl_Position = u_modelViewProjectionMatrix * a_position;\n"
                    + "}";

    /**
     * Grey uses the Rec. 601 luma weights. Ring frequency is log2(u_value + 2) * 12 per unit of
     * distance from the texture centre, so value 2 gives 24 and value 2048 about 132. The rings
     * only scale brightness between 0.85 and 1.0, and alpha stays that of the texel.
     */
    private static final String sFragmentShader =
            "precision mediump float;\n"
                    + "uniform sampler2D u_texture_0;\n"
                    + "uniform float u_time;\n"
                    + "uniform float u_value;\n"
                    + "varying vec4 v_color;\n"
                    + "varying vec2 v_textureCoordinates;\n"
                    + "void main() {\n"
                    + "    vec4 texel = texture2D(u_texture_0, v_textureCoordinates) * v_color;\n"
                    + "    float grey = dot(texel.rgb, vec3(0.299, 0.587, 0.114));\n"
                    + "    float rings = 0.5 + 0.5 * sin(length(v_textureCoordinates - 0.5) * log2(u_value + 2.0) * 12.0 - u_time);\n"
                    + "    gl_FragColor = vec4(vec3(grey * (0.85 + 0.15 * rings)), texel.a);\n"
                    + "}";

    public static PatternShaderProgram instance;

    /**
     * All three stay -1 until d() has run, so writes made before that are ignored by OpenGL.
     */
    public int modelViewProjectionLocation = -1;
    public int timeLocation = -1;
    public int valueLocation = -1;

    private PatternShaderProgram() {
        super(sVertexShader, sFragmentShader);
    }

    @Override
    public void a(b9.d_2 pGLState, d9.c_2 pVertexBufferObjectAttributes) {
        super.a(pGLState, pVertexBufferObjectAttributes);
        GLES20.glUniformMatrix4fv(modelViewProjectionLocation, 1, false, pGLState.e(), 0);
    }

    @Override
    public void d(b9.d_2 pGLState) {
        // This goes before super.d because a binding applies only when the program is next linked.
        GLES20.glBindAttribLocation(c, 3, "a_textureCoordinates");
        super.d(pGLState);
        modelViewProjectionLocation = c("u_modelViewProjectionMatrix");
        timeLocation = c("u_time");
        valueLocation = c("u_value");
    }

    public static final class PatternShaderProgramHolder {

        private PatternShaderProgramHolder() {}

        public final PatternShaderProgram getInstance() {
            if (instance == null) {
                instance = new PatternShaderProgram();
            }
            return instance;
        }
    }

    public static final PatternShaderProgramHolder Companion = new PatternShaderProgramHolder();

    public static PatternShaderProgram getInstance() {
        return Companion.getInstance();
    }
}
