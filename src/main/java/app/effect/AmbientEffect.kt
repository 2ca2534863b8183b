package app.effect

import android.opengl.GLES20
import app.shader.ColorTextureShaderProgram

/**
 * The COLORFUL tiles: ColorTextureShaderProgram's colours flow with the time uniform.
 */
class AmbientEffect : TileEffect {
    private var elapsedTime = 0f

    override fun b(pSecondsElapsed: Float) {
        elapsedTime += pSecondsElapsed
    }

    override fun a(pGLState: b9.d_2, pCamera: l7.a_2) {
        GLES20.glUniform1f(ColorTextureShaderProgram.getInstance().timeLocation, elapsedTime)
    }
}
