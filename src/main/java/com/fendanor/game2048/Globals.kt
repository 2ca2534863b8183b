package com.fendanor.game2048

/**
 * The engine's shader program manager and current scene, reached from the running game.
 */
object Globals {
    val shaderProgramManager get() = Game.getInstance().engine.w

    val currentScene get() = Game.getInstance().engine.scene
}
