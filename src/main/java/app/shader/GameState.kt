package app.shader

/**
 * A game as it is saved and undone: score, flags and the tiles ([grid] is null for a board
 * without tiles).
 */
class GameState(val score: Int, val over: Boolean, val won: Boolean, val keepPlaying: Boolean) {
    var grid: TileGrid? = null
}
