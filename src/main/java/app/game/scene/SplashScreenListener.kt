package app.game.scene

/**
 * Tap to start: a touch on the splash marks it finished.
 */
class SplashScreenListener(private val splash: SplashScreen) : w7.c_2 {
    override fun s(pScene: w7.e_2, pSceneTouchEvent: i8.a_2): Boolean {
        splash.finished = true
        return true
    }
}
