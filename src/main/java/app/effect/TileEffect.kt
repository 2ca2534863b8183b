package app.effect

/**
 * Per-tile shader state: the clock advances with the tile's updates, and the uniforms are set
 * after the tile's shader program is bound.
 */
interface TileEffect {
    fun b(pSecondsElapsed: Float)

    fun a(pGLState: b9.d_2, pCamera: l7.a_2)
}
