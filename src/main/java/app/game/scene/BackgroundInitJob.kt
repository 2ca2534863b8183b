/*
 * Loads the background resources on the calling coroutine's context. It then switches to the main
 * dispatcher to set the maximum width to 640, release the menu sprite, and attach an effect sprite
 * that runs the raymarch shader over a fresh render texture.
 */
package app.game.scene

import app.game.ScreenConfig
import ads.GameResources
import app.shader.TimedColorShaderProgram as RaymarchShaderProgram
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundInitJob(private val screen: GameScreen) {

  suspend operator fun invoke() {
    // Load resources, then build the background effect on the main dispatcher
    GameResources.loadBackgroundResources()
    withContext(Dispatchers.Main) {
      BackgroundInitTask(screen).run()
    }
  }

  private class BackgroundInitTask(private val screen: GameScreen) {

    fun run() {
      ScreenConfig.maxWidth = 640f
      screen.releaseMenuSprite()

      val region = screen.createRenderTexture()
      val vertices = screen.buildBorderVertices()
      // renderTexture is read with !!, so it must be non-null once createRenderTexture and
      // buildBorderVertices have run, or this throws.
      screen.textureSprite = screen.addEffectSprite(
          region,
          RaymarchEffect(vertices, screen.renderTexture!!, RaymarchShaderProgram.getInstance())
      )
    }
  }

}
