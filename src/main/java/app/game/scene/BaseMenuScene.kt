package app.game.scene

import ads.GameLogic
import app.game.ScreenType as GameScreenId
import com.fendanor.game2048.Game

abstract class BaseMenuScene : BaseScene() {

  /**
   * Set by pressedFx's and closeFx's h callbacks and cleared by fadeFx's e callback; showMenu does
   * nothing while it is set.
   */
  var inputLocked: Boolean = false

  private val pressedFx: t7.j_2 = t7.j_2(.3f, 0f, 1.1f, object : t7.f_2.a_2 {
    override fun e(pModifier: u9.e_2<s7.b_2>?, pItem: s7.b_2) {}
    override fun h(pModifier: u9.e_2<s7.b_2>?, pItem: s7.b_2) {
      inputLocked = true
    }
  })

  private val idleFx: t7.j_2 = t7.j_2(.2f, 1.1f, .9f, null, androidx.lifecycle.m_2.b())

  private val fadeFx: t7.j_2 = t7.j_2(.2f, .9f, 1f, object : t7.f_2.a_2 {
    override fun e(pModifier: u9.e_2<s7.b_2>?, pItem: s7.b_2) {
      inputLocked = false
    }

    override fun h(pModifier: u9.e_2<s7.b_2>?, pItem: s7.b_2) {}
  })

  private val closeFx: t7.j_2 = t7.j_2(.2f, 1f, 0f, object : t7.f_2.a_2 {
    override fun e(pModifier: u9.e_2<s7.b_2>?, pItem: s7.b_2) {
      // This cast only holds when the subclass is GameOverScene; any other subclass throws
      // here.
      val dialog = this@BaseMenuScene as GameOverScene
      val pressedArea = dialog.lastTouched
      // Both buttons close the dialog, which turns the game screen's menu button back on.
      (Game.getInstance().screenManager.screens[GameScreenId.GAME] as GameScreen).r0()
      if (pressedArea === dialog.keepGoingButton) {
        GameLogic.keepPlaying = true
      } else if (pressedArea === dialog.tryAgainButton)
        GameLogic.newGame()
    }

    override fun h(pModifier: u9.e_2<s7.b_2>?, pItem: s7.b_2) {
      inputLocked = true
    }
  })

  /**
   * The values run 0 → 1.1 → 0.9 → 1 in sequence.
   */
  private val effects: t7.k_2 = t7.k_2(pressedFx, idleFx, fadeFx)

  override fun onSceneDisposed() {
  }

  // Animates the menu out; the chosen action runs when the animation ends
  override fun showMenu() {
    // Ignored while input is locked, so the close cannot start twice.
    if (!inputLocked) {
      closeFx.i()
      background.Q(closeFx)
    }
  }

  override fun onSceneShown() {
    super.onSceneShown()
    effects.i()
    background.Q(effects)
  }

  override fun onSceneHidden() {

  }
}
