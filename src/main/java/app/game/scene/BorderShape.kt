package app.game.scene

import android.opengl.GLES20
import app.shader.BlockShaderProgram
import app.shader.ColorTextureShaderProgram

/**
 * The band around the board, drawn into the render texture by the border program of the theme;
 * its time uniform follows the sprite's clock.
 */
class BorderShape(vertices: FloatArray, renderTexture: GameScreen.RenderTexture, program: o8.g_2) :
    GameScreen.FramebufferSprite(renderTexture, vertices, program) {

    override fun n0(pGLState: b9.d_2, pCamera: l7.a_2) {
        super.n0(pGLState, pCamera)
        val timeLocation = when (val program = d0) {
            is ColorTextureShaderProgram -> program.timeLocation
            is BlockShaderProgram -> program.timeLocation
            else -> -1
        }
        GLES20.glUniform1f(timeLocation, elapsedTime)
    }
}
