package app.game.scene

import app.game.ScreenType
import com.fendanor.game2048.Game

/**
 * Polled by the splash screen: once the splash is finished and the game data has loaded, the
 * game screen replaces the splash as the engine's scene.
 */
class SplashTimerCallback(private val splash: SplashScreen) : p7.a_2 {
    private var switched = false

    override fun a(pTimerHandler: p7.b_2) {
        if (switched || !splash.finished || !Game.gameDataLoaded.get()) return
        switched = true
        val game = Game.getInstance()
        // Switched on the next engine step, outside the splash's own update.
        game.o {
            val gameScreen = game.screenManager.screens[ScreenType.GAME]!!
            splash.N()
            game.engine.scene = gameScreen
            gameScreen.R()
        }
    }
}
