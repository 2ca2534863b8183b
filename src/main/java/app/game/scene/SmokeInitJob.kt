/*
 * Registers the texture-effect shader program with the engine on the calling coroutine's context.
 * On the main dispatcher it then builds a smoke effect over the board region, stores it as the
 * screen's smokyBackground, adds it to the overlay layer and calls p0(false) on that layer.
 */
package app.game.scene

import com.fendanor.game2048.Game
import ads.GameResources
import app.shader.TextureEffectShaderProgram
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SmokeInitJob(private val screen: GameScreen) {

  suspend operator fun invoke() {
    // Register the shader program with the engine before the effect is built
    Game.getInstance().j.w.d(TextureEffectShaderProgram.getInstance())

    withContext(Dispatchers.Main) {
      SmokeInitTask(screen).run()
    }
  }

  private class SmokeInitTask(private val screen: GameScreen) {

    fun run() {
      val effect = SmokeEffect(
          GameResources.boardRegion,
          TextureEffectShaderProgram.getInstance(),
          GameResources.vertexBufferObjectManager()
      )
      effect.p = 1
      screen.smokyBackground = effect
      screen.overlayLayer.f0(effect)
      screen.overlayLayer.p0(false)
    }
  }

}
