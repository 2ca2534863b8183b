package ads

import app.game.ScreenType
import app.game.scene.Screen
import com.fendanor.game2048.Game

/**
 * The game's screens by id. The menu and the result dialog open as child scenes of the current
 * screen; the booleans of [setScene] are the engine's modal draw, update and touch flags.
 */
class ScreenManager {
    @JvmField
    val screens = HashMap<ScreenType, Screen>()

    /** Back is ignored until a screen becomes current. */
    var currentScreenType = ScreenType.DEFAULT

    var previousScreen: Screen? = null
    var pendingScreen: Screen? = null
    var overlayScreen: Screen? = null
    var popupScreen: Screen? = null

    /** The engine's current scene. */
    fun currentScreen(): Screen = Game.getInstance().engine.scene as Screen

    /** Opens [screen] over the current screen and runs its opening hooks. */
    fun setScene(screen: Screen, modalDraw: Boolean, modalUpdate: Boolean, modalTouch: Boolean) {
        currentScreen().setChildScene(screen, modalDraw, modalUpdate, modalTouch)
        screen.updateResultTexts()
        screen.onSceneResume()
        screen.onSceneShown()
    }
}
