/*
 * Holds one shared tile program that multiplies the tile texture by the vertex colour and darkens
 * alternate diagonal bands. The number of stripes comes from u_pattern, which an effect writes
 * after a() has bound the program and loaded the matrix. d() pins a_textureCoordinates to
 * attribute 3 before the base setup and then reads the two uniform locations. Until then both
 * locations stay -1, and writes to them are ignored.
 */
package app.shader;

import android.opengl.GLES20;

/**
 * Tile program of the colour-blind mode: the tile colour with diagonal stripes whose count is the
 * tile's pattern number (u_pattern, set by GradientEffect). Shared through Companion.
 */
public final class PatternProgram extends o8.g_2 {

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
     * The stripe is step(0.5, fract((u + v) * u_pattern)), so half of each band is scaled to 75%
     * brightness and alpha is kept. With u_pattern 3 and u = v = 0.1, the product is 0.6 and the
     * pixel is darkened. With u_pattern 0, the product is always 0 and no stripes appear.
     */
    private static final String sFragmentShader =
            "precision mediump float;\n"
                    + "uniform sampler2D u_texture_0;\n"
                    + "uniform float u_pattern;\n"
                    + "varying vec4 v_color;\n"
                    + "varying vec2 v_textureCoordinates;\n"
                    + "void main() {\n"
                    + "    vec4 texel = texture2D(u_texture_0, v_textureCoordinates) * v_color;\n"
                    + "    float stripe = step(0.5, fract((v_textureCoordinates.x + v_textureCoordinates.y) * u_pattern));\n"
                    + "    gl_FragColor = vec4(mix(texel.rgb, texel.rgb * 0.75, stripe), texel.a);\n"
                    + "}";

    public static PatternProgram instance;

    public int modelViewProjectionLocation = -1;
    public int patternLocation = -1;

    private PatternProgram() {
        super(sVertexShader, sFragmentShader);
    }

    @Override
    public void a(b9.d_2 pGLState, d9.c_2 pVertexBufferObjectAttributes) {
        super.a(pGLState, pVertexBufferObjectAttributes);
        GLES20.glUniformMatrix4fv(modelViewProjectionLocation, 1, false, pGLState.e(), 0);
    }

    @Override
    public void d(b9.d_2 pGLState) {
        // An attribute binding only takes effect at the next link, so it must come before super.d.
        GLES20.glBindAttribLocation(c, 3, "a_textureCoordinates");
        super.d(pGLState);
        modelViewProjectionLocation = c("u_modelViewProjectionMatrix");
        patternLocation = c("u_pattern");
    }

    public static final class PatternProgramHolder {

        private PatternProgramHolder() {}

        public final PatternProgram getInstance() {
            if (instance == null) {
                instance = new PatternProgram();
            }
            return instance;
        }
    }

    public static final PatternProgramHolder Companion = new PatternProgramHolder();

    public static PatternProgram getInstance() {
        return Companion.getInstance();
    }
}
