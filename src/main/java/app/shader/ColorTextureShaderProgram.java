/*
 * Shader program that transforms each vertex by a model-view-projection matrix and forwards
 * per-vertex colour and texture coordinates to its fragment stage, whose source is kept as an
 * encoded string. One lazily built instance is reached through Companion or the static
 * getInstance. d binds the texture-coordinate attribute, runs the superclass step and records
 * uniform locations in the public fields. a runs the superclass step and then uploads the matrix
 * to the recorded location, so d must have run first for that upload to land.
 */
package app.shader;

import android.opengl.GLES20;

public final class ColorTextureShaderProgram extends o8.g_2 {

    /**
     * GLSL vertex stage: a_position is multiplied by u_modelViewProjectionMatrix, while a_color
     * and a_textureCoordinates are copied unchanged into v_color and v_textureCoordinates for
     * interpolation.
     */
    private static final String sVertexShader =
            "uniform mat4 u_modelViewProjectionMatrix;\n"
                    + "attribute vec4 a_position;\n"
                    + "attribute vec4 a_color;\n"
                    + "varying vec4 v_color;\n"
                    + "attribute vec2 a_textureCoordinates;\n"
                    + "varying vec2 v_textureCoordinates;\n"
                    + "void main() {\n"
                    + "v_textureCoordinates = a_textureCoordinates;\n"
                    + "     gl_Position = u_modelViewProjectionMatrix * a_position;\n"
                    + "\tv_color = a_color;\n"
                    + "}";

    private static final String sFragmentShader = "I2lmZGVmIEdMX0ZSQUdNRU5UX1BSRUNJU0lPTl9ISUdICnByZWNpc2lvbiBoaWdocCBmbG9hdDsKI2Vsc2UKcHJlY2lzaW9uIG1lZGl1bXAgZmxvYXQ7CiNlbmRpZgoKCnZhcnlpbmcgbWVkaXVtcCB2ZWMyIHZfdGV4dHVyZUNvb3JkaW5hdGVzOwp1bmlmb3JtIHNhbXBsZXIyRCB1X3RleHR1cmVfMDsKdW5pZm9ybSBmbG9hdCB1X3RpbWU7CnZhcnlpbmcgdmVjNCB2X2NvbG9yOwoKCiNkZWZpbmUgVEFVIDYuMjgzMTg1MzA3MTgKI2RlZmluZSBNQVhfSVRFUiA1Cgp2b2lkIG1haW4oKSB7CgovLwlmbG9hdCB0aW1lID0gdV90aW1lICogLjUrMjMuMDsKCWZsb2F0IHRpbWUgPSB1X3RpbWUgKiAuNCsyMy4wOyAvLyBUT0RPIFRFU1QKICAgIC8vIHV2IHNob3VsZCBiZSB0aGUgMC0xIHV2IG9mIHRleHR1cmUuLi4KLy8JdmVjMiB1diA9IGdsX0ZyYWdDb29yZC54eSAvIHVfcmVzLnh5OwoJdmVjMiB1diA9IHZfdGV4dHVyZUNvb3JkaW5hdGVzOyAvLyBUT0RPIFRFU1QKCi8vICAgIHZlYzIgcCA9IG1vZCh1dipUQVUsIFRBVSktMjUwLjA7CiAgICAgIHZlYzIgcCA9IG1vZCh1dipUQVUqMi4wLCBUQVUpLTI1MC4wOyAvLyBUT0RPIFRFU1QKCgl2ZWMyIGkgPSB2ZWMyKHApOwoJZmxvYXQgYyA9IDEuMDsKCWZsb2F0IGludGVuID0gLjAwNTsKCglmb3IgKGludCBuID0gMDsgbiA8IE1BWF9JVEVSOyBuKyspCgl7CgkJZmxvYXQgdCA9IHRpbWUgKiAoMS4wIC0gKDMuNSAvIGZsb2F0KG4rMSkpKTsKCQlpID0gcCArIHZlYzIoY29zKHQgLSBpLngpICsgc2luKHQgKyBpLnkpLCBzaW4odCAtIGkueSkgKyBjb3ModCArIGkueCkpOwoJCWMgKz0gMS4wL2xlbmd0aCh2ZWMyKHAueCAvIChzaW4oaS54K3QpL2ludGVuKSxwLnkgLyAoY29zKGkueSt0KS9pbnRlbikpKTsKCX0KCWMgLz0gZmxvYXQoTUFYX0lURVIpOwoJYyA9IDEuMTctcG93KGMsIDEuNCk7Cgl2ZWMzIGNvbG91ciA9IHZlYzMocG93KGFicyhjKSwgOC4wKSk7Ci8vICAgIGNvbG91ciA9IGNsYW1wKGNvbG91ciArIHZlYzMoMC4wLCAwLjM1LCAwLjUpLCAwLjAsIDEuMCk7CiAgICBjb2xvdXIgPSBjbGFtcChjb2xvdXIgKyB2X2NvbG9yLnJnYiwgMC4wLCAxLjApOyAvLyBUT0RPIFRFU1QKCiAgICBmbG9hdCBhbHBoYSA9IHRleHR1cmUyRCh1X3RleHR1cmVfMCwgdl90ZXh0dXJlQ29vcmRpbmF0ZXMpLmE7CgoJZ2xfRnJhZ0NvbG9yID0gdmVjNChjb2xvdXIsIGFscGhhKTsKfQo=";

    public static ColorTextureShaderProgram instance;

    /**
     * Stays -1 until d records it; GL ignores glUniform calls made with location -1, so a call to
     * a before d uploads nothing.
     */
    public int modelViewProjectionLocation = -1;

    /**
     * Filled by d for u_time; nothing in this class uploads a value through it.
     */
    public int timeLocation = -1;

    /**
     * Private, so the holder's getInstance is the only way to build one; the fragment source
     * passes through androidx.appcompat.widget.p_2.j before reaching the superclass.
     */
    private ColorTextureShaderProgram() {
        super(sVertexShader, androidx.appcompat.widget.p_2.j(sFragmentShader));
    }

    @Override
    public void a(b9.d_2 pGLState, d9.c_2 pVertexBufferObjectAttributes) {
        super.a(pGLState, pVertexBufferObjectAttributes);

        // Uploads one mat4 with transpose false, the only value OpenGL ES 2.0 accepts, read from
        // the array pGLState.e() returns, starting at offset 0.
        GLES20.glUniformMatrix4fv(modelViewProjectionLocation, 1, false, pGLState.e(), 0);
    }

    @Override
    public void d(b9.d_2 pGLState) {
        // Texture coordinates are bound to attribute location 3.
        GLES20.glBindAttribLocation(c, 3, "a_textureCoordinates");
        // GL applies an attribute binding only at the program's next link, so the binding is
        // issued before the superclass step rather than after it.
        super.d(pGLState);
        modelViewProjectionLocation = c("u_modelViewProjectionMatrix");
        timeLocation = c("u_time");
    }

    /**
     * Empty body, so nothing runs here; the texture-effect program's e re-enables attribute array
     * 1 instead.
     */
    @Override
    public void e(b9.d_2 gLState) {
    }

    public static final class ColorTextureShaderProgramHolder {

        private ColorTextureShaderProgramHolder() {}

        public final ColorTextureShaderProgram getInstance() {
            // The first call constructs the program; every later call returns that same object
            // unless the public instance field is reassigned.
            if (instance == null) {
                instance = new ColorTextureShaderProgram();
            }

            return instance;
        }
    }

    public static final ColorTextureShaderProgramHolder Companion = new ColorTextureShaderProgramHolder();

    /** The shared instance, as Kotlin code calls it. */
    public static ColorTextureShaderProgram getInstance() {
        return Companion.getInstance();
    }

}
