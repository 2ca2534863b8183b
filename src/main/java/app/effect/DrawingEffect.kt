package app.effect

import android.opengl.GLES20
import app.shader.PatternShaderProgram
import app.shader.ThemedTile

/**
 * The COLORLESS and TEXTURAL tiles: PatternShaderProgram draws a moving pattern chosen by the
 * tile's value.
 */
class DrawingEffect(private val tile: ThemedTile) : TileEffect {
    private var elapsedTime = 0f

    override fun b(pSecondsElapsed: Float) {
        elapsedTime += pSecondsElapsed
    }

    override fun a(pGLState: b9.d_2, pCamera: l7.a_2) {
        val program = PatternShaderProgram.getInstance()
        GLES20.glUniform1f(program.timeLocation, elapsedTime)
        GLES20.glUniform1f(program.valueLocation, tile.mTileIndex.toFloat())
    }
}
