package app.effect

import android.opengl.GLES20
import app.shader.PatternProgram
import app.shader.ThemedTile

/**
 * Colour-blind mode on themes that have one: PatternProgram overlays a pattern per tile value
 * (value 2 is pattern 1, 4 is pattern 2 ...), so tiles differ by more than their colour.
 */
class GradientEffect(private val tile: ThemedTile) : TileEffect {
    override fun b(pSecondsElapsed: Float) {}

    override fun a(pGLState: b9.d_2, pCamera: l7.a_2) {
        GLES20.glUniform1f(PatternProgram.getInstance().patternLocation, Integer.numberOfTrailingZeros(tile.mTileIndex).toFloat())
    }
}
