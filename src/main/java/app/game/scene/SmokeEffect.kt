package app.game.scene

import android.opengl.GLES20
import app.shader.TextureEffectShaderProgram

/**
 * The SMOKY theme's background: a board-sized sprite drawn by TextureEffectShaderProgram, whose
 * time uniform follows the sprite's clock.
 */
class SmokeEffect(region: z8.d_2, program: TextureEffectShaderProgram, vbom: m4.j2_2) :
    d8.e_2(0f, 0f, region.width, region.height, region, vbom, program) {
    private var elapsedTime = 0f

    override fun k0(pSecondsElapsed: Float) {
        super.k0(pSecondsElapsed)
        elapsedTime += pSecondsElapsed
    }

    override fun n0(pGLState: b9.d_2, pCamera: l7.a_2) {
        super.n0(pGLState, pCamera)
        GLES20.glUniform1f(TextureEffectShaderProgram.getInstance().timeLocation, elapsedTime)
    }
}
