package app.game

import app.shader.GameState

/**
 * The games before the last moves, at most as many as the undo-moves setting allows, and the
 * state that GameLogic.restoreState applies next.
 */
object UndoHistory {
    val states = ArrayList<GameState>()

    lateinit var currentState: GameState

    val undoCount get() = states.size

    /** Keeps [state], dropping the oldest ones beyond the undo-moves setting. */
    fun save(state: GameState) {
        states.add(state)
        while (states.size > maxOf(ScreenConfig.undoMoves, 0)) states.removeAt(0)
    }
}
