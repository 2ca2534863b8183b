package app.game.scene

/**
 * Base of every screen the ScreenManager holds: an engine menu scene, so that the main menu can
 * use its items, with the hooks the screen manager and the game activity call.
 */
abstract class Screen : y7.a_2 {
    constructor() : super()
    constructor(camera: l7.a_2) : super(camera)

    /** This screen has become the engine's current scene. */
    open fun R() {}

    /** Back, or the menu key, while this screen is current. */
    open fun S() {}

    /** Closes this screen with its animation; the chosen action runs when it ends. */
    open fun showMenu() {}

    /** Opened over the current screen: the opening animation. */
    open fun onSceneShown() {}

    open fun onSceneHidden() {}

    /** Opened over the current screen: refreshes what may have changed since the last time. */
    open fun onSceneResume() {}

    open fun onSceneDisposed() {}

    /** Opened over the current screen: the result texts of a finished game. */
    open fun updateResultTexts() {}
}
