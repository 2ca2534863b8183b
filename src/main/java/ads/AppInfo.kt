package ads

import android.content.Context
import android.content.SharedPreferences
import app.game.UndoHistory
import app.shader.GameState
import com.fendanor.game2048.Game

/**
 * The saved game: tiles under "tilex<x>y<y>" (0 for an empty cell), the score, the best score
 * and the flags, in the same preferences file as the launch counter.
 */
object AppInfo {
    val prefs: SharedPreferences
        get() = Game.getInstance().getSharedPreferences("mysettings", Context.MODE_PRIVATE)

    var bestScore = 0
    var gridSize = 4

    /** The score of the running game. */
    @JvmField
    var score = 0

    /** Saves the state that GameLogic.restoreState applies next. */
    fun commit() = write(UndoHistory.currentState)

    /** Saves the running game. */
    fun commitState() {
        write(GameLogic.currentState())
        GameLogic.pendingFlag = false
    }

    private fun write(state: GameState) {
        val editor = prefs.edit()
        editor.putInt("score", state.score)
        editor.putInt("bestScore", bestScore)
        editor.putBoolean("over", state.over)
        editor.putBoolean("won", state.won)
        editor.putBoolean("keepPlaying", state.keepPlaying)
        for (x in 0 until gridSize) {
            for (y in 0 until gridSize) {
                editor.putInt("tilex" + x + "y" + y, state.grid?.tiles?.get(x)?.get(y)?.index ?: 0)
            }
        }
        editor.apply()
    }
}
