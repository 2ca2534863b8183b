/*
 * Common GL ES 2.0 shader base: it binds the position attribute to slot 0, caches four uniform
 * locations after the superclass step, and on each applyState uploads the model-view-projection
 * matrix, texture unit 0 and the screen size in pixels. Subclasses extend both hooks and call
 * super so that these uniforms stay set.
 */
package app.shader;

import android.opengl.GLES20;

import app.game.ScreenConfig;
import gl.ShaderProgram;
import utils.GLState;
import vertex.VertexAttributes;

public class BaseProgram extends ShaderProgram {
    
    /**
     * Each location stays -1 until bindLocations runs, and GL ignores uniform uploads to -1, so a
     * name that a shader lacks turns its upload into a no-op.
     */
    public int mvpLocation = -1;
    public int resLocation = -1;
    public int timeLocation = -1;
    public int textureLocation = -1;
    
    public static final Companion Companion = new Companion();
    
    public static final class Companion {
        private Companion() {
        }
    }
    
    
    public BaseProgram(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
    
    @Override
    public void bindLocations(GLState gLState) {
        GLES20.glBindAttribLocation(programId, 0, "a_position");
        super.bindLocations(gLState);
        mvpLocation = getUniformLocation("u_modelViewProjectionMatrix");
        textureLocation = getUniformLocation("u_texture_0");
        resLocation = getUniformLocation("u_res");
        timeLocation = getUniformLocation("u_time");
    }
    
    @Override
    public void enableAttributes(GLState gLState) {
        GLES20.glEnableVertexAttribArray(1);
    }
    
    @Override
    public void applyState(GLState gLState, VertexAttributes vertexAttributes) {
        GLES20.glDisableVertexAttribArray(1);
        super.applyState(gLState, vertexAttributes);
        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, gLState.getModelViewProjectionMatrix(), 0);
        GLES20.glUniform1i(textureLocation, 0);
        GLES20.glUniform2f(resLocation, ScreenConfig.screenWidth, ScreenConfig.screenHeight);
    }
}
