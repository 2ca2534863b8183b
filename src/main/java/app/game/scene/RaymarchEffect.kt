package app.game.scene

import android.opengl.GLES20
import app.shader.TimedColorShaderProgram

/**
 * The raymarched background, drawn into the render texture by TimedColorShaderProgram; its time
 * uniform follows the sprite's clock.
 */
class RaymarchEffect(vertices: FloatArray, renderTexture: GameScreen.RenderTexture, program: o8.g_2) :
    GameScreen.FramebufferSprite(renderTexture, vertices, program) {

    override fun n0(pGLState: b9.d_2, pCamera: l7.a_2) {
        super.n0(pGLState, pCamera)
        GLES20.glUniform1f(TimedColorShaderProgram.getInstance().timeLocation, elapsedTime)
    }
}
