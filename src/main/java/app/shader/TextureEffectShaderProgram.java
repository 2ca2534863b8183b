/*
 * Shader program for a textured quad whose vertex stage transforms positions by a
 * model-view-projection matrix and passes texture coordinates on, with an encoded fragment source.
 * d binds texture coordinates to attribute 3 and records locations for the matrix, sampler,
 * resolution and time uniforms. a disables attribute array 1, runs the superclass step and uploads
 * the matrix, texture unit and screen size. e enables array 1 again, so each a is undone by the
 * matching e. One lazily built instance is shared through Companion and getInstance.
 */
package app.shader;

import android.opengl.GLES20;

import app.game.ScreenConfig;

public final class TextureEffectShaderProgram extends o8.g_2 {

    private static final String sVertexShader =
            "uniform mat4 u_modelViewProjectionMatrix;\n"
                    + "attribute vec4 a_position;\n"
                    + "attribute vec2 a_textureCoordinates;\n"
                    + "varying vec2 v_textureCoordinates;\n"
                    + "void main() {\n"
                    + "v_textureCoordinates = a_textureCoordinates;\n"
                    + "     gl_Position = u_modelViewProjectionMatrix * a_position;\n"
                    + "}";

    private static final String sFragmentShader = "I2lmZGVmIEdMX0ZSQUdNRU5UX1BSRUNJU0lPTl9ISUdICnByZWNpc2lvbiBoaWdocCBmbG9hdDsKI2Vsc2UKcHJlY2lzaW9uIG1lZGl1bXAgZmxvYXQ7CiNlbmRpZgoKdmFyeWluZyBtZWRpdW1wIHZlYzIgdl90ZXh0dXJlQ29vcmRpbmF0ZXM7CnVuaWZvcm0gc2FtcGxlcjJEIHVfdGV4dHVyZV8wOwp1bmlmb3JtIHZlYzIgdV9yZXM7CnVuaWZvcm0gZmxvYXQgdV90aW1lOwoKCiNkZWZpbmUgYnBtIDEyNC4KI2RlZmluZSBiZWF0IGZsb29yKHVfdGltZSpicG0vNjAuKQojZGVmaW5lIHR0aW1lIHVfdGltZSpicG0vNjAuCgptYXQyIHIoZmxvYXQgYSl7CiAgICBmbG9hdCBjPWNvcyhhKSxzPXNpbihhKTsKICAgIHJldHVybiBtYXQyKGMsLXMscyxjKTsKfQoKZmxvYXQgZmlnKHZlYzIgdXYpewogICAgdXYqPXIoLTMuMTQxNSouOSk7CiAgICByZXR1cm4gbWluKDAuNSwuMS9hYnMoIChhdGFuKHV2LngsdXYueSkvMi4qMy4xNDE1KS1zaW4oLSB0dGltZSsobWluKC42LGxlbmd0aCh1dikpKSozLjE0MTU5Mio4LikpKTsKfQoKdm9pZCBtYWluKCkgewogICAgdmVjMiB1diA9IChnbF9GcmFnQ29vcmQueHktLjUqIHVfcmVzLnh5KS91X3Jlcy54OwogICAgdXYrPXZlYzIoY29zKHVfdGltZSouMSksc2luKHVfdGltZSouMSkpOwogICAgdXYqPXIodV90aW1lKi4wMSk7CiAgICB2ZWMzIGNvbCA9IHZlYzMoLS4wKTsKICAgIAogICAgZm9yKGZsb2F0IHk9LTEuO3k8PTEuO3krKyl7CiAgICBmb3IoZmxvYXQgeD0tMS47eDw9MS47eCsrKXsKICAgIHZlYzIgb2Zmc2V0ID0gdmVjMih4LHkpOwogICAgdmVjMiBpZCA9IGZsb29yKCh1ditvZmZzZXQpKnIobGVuZ3RoKHV2K29mZnNldCkpKTsKICAgIHZlYzIgZ3YgPSBmcmFjdCgodXYrb2Zmc2V0KSpyKGxlbmd0aCh1ditvZmZzZXQpKSktLjU7CiAgICAgICAgZ3YqPXIoY29zKGxlbmd0aChpZCkqMTAuKSk7CiAgICBmbG9hdCBkID0gZmlnKGd2KTsrZmlnKGd2K3ZlYzIoc2luKHR0aW1lK2xlbmd0aChpZCkpKi4xLGNvcyh1X3RpbWUpKi4xKSk7CiAgICBjb2wgKz0gdmVjMyhkKS9leHAobGVuZ3RoKGd2KSo2Lik7CiAgICB9fQogICAgCiAgICBmbG9hdCBhbHBoYSA9IHRleHR1cmUyRCh1X3RleHR1cmVfMCwgdl90ZXh0dXJlQ29vcmRpbmF0ZXMpLmE7CiAgICAKICAgIGNvbCA9IG1peCh2ZWMzKDAuKSx2ZWMzKDEuKSxjb2wpOwogICAgZ2xfRnJhZ0NvbG9yID0gdmVjNCh2ZWMzKDEuKSxhbHBoYSAqIGNvbC5yICogMC4zKTsKfQo=";

    public static TextureEffectShaderProgram instance;

    /**
     * All four locations stay -1 until d runs, and GL ignores uniform uploads to -1; timeLocation
     * is recorded but never written by this class.
     */
    public int modelViewProjectionLocation = -1;

    public int resolutionLocation = -1;
    public int timeLocation = -1;
    public int textureLocation = -1;

    /**
     * Private, so only the holder builds it; the fragment source goes through
     * androidx.appcompat.widget.p_2.j first.
     */
    private TextureEffectShaderProgram() {
        super(sVertexShader, androidx.appcompat.widget.p_2.j(sFragmentShader));
    }

    @Override
    public void a(b9.d_2 pGLState, d9.c_2 pVertexBufferObjectAttributes) {
        // The vertex shader has no colour attribute (location 1).
        GLES20.glDisableVertexAttribArray(1);

        // The disable comes before the superclass step, so that step already finds array 1
        // switched off.
        super.a(pGLState, pVertexBufferObjectAttributes);

        GLES20.glUniformMatrix4fv(modelViewProjectionLocation, 1, false, pGLState.e(), 0);

        // Points the u_texture_0 sampler at texture unit 0, so the texture being drawn has to be
        // bound on unit 0.
        GLES20.glUniform1i(textureLocation, 0);
        // The size is sent on every call to a, so a new ScreenConfig size reaches u_res the next
        // time a runs.
        GLES20.glUniform2f(resolutionLocation, ScreenConfig.screenWidth, ScreenConfig.screenHeight);
    }

    @Override
    public void d(b9.d_2 pGLState) {
        // Texture coordinates are bound to attribute location 3.
        GLES20.glBindAttribLocation(c, 3, "a_textureCoordinates");
        // GL applies the binding only at the next link of the program, which is why it precedes
        // the superclass step.
        super.d(pGLState);
        modelViewProjectionLocation = c("u_modelViewProjectionMatrix");
        textureLocation = c("u_texture_0");
        resolutionLocation = c("u_res");
        timeLocation = c("u_time");
    }

    @Override
    public void e(b9.d_2 gLState) {
        // Reverses the glDisableVertexAttribArray(1) in a, leaving array 1 enabled once this pair
        // of calls is done.
        GLES20.glEnableVertexAttribArray(1);
    }

    public static final class TextureEffectShaderProgramHolder {

        private TextureEffectShaderProgramHolder() {}

        public final TextureEffectShaderProgram getInstance() {
            // The first call constructs the program; later calls return that same object unless
            // the public instance field is reassigned.
            if (instance == null) {
                instance = new TextureEffectShaderProgram();
            }

            return instance;
        }
    }

    public static final TextureEffectShaderProgramHolder Companion = new TextureEffectShaderProgramHolder();

    /** The shared instance, as Kotlin code calls it. */
    public static TextureEffectShaderProgram getInstance() {
        return Companion.getInstance();
    }

}
