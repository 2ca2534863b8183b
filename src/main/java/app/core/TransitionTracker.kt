package app.core

import com.fendanor.game2048.Game

/**
 * Counts the screens that are covered by another one opened over them (the menu or the result
 * dialog); the covering screen's transition runs until it is closed again.
 */
object TransitionTracker {
    fun activeCount(): Int = Game.getInstance().screenManager.screens.values.count { it.s0() != null }
}
