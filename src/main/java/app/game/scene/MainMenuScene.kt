/*
 * Builds the in-game menu from a full-screen colour layer, a list of text items and an undo button
 * with a count label. Each press plays the click sound and stores an action code in pendingAction,
 * and showMenu then starts idleFx on the layer. When that fade ends, idleFx's k runs the stored
 * action against the game logic and clears the code and the lock. While the fade runs, inputLocked
 * drops further continue, restart, settings and undo presses, so each fade carries one action.
 * Rate and quit skip the lock and the fade and act at once.
 */
package app.game.scene

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.opengl.GLES20
import ads.GameLogic
import app.game.ScreenType as GameScreenId
import app.game.ScreenConfig
import app.game.UndoHistory
import com.fendanor.game2048.Game
import com.fendanor.game2048.R
import com.fendanor.game2048.SettingsActivity
import ads.GameResources
import app.shader.PressableTile as UndoButton

/**
 * The class implements both listener interfaces: B receives menu item clicks and j receives
 * touches on the undo button, which gets this as its listener.
 */
class MainMenuScene : Screen(
  Game.getInstance().camera
), y7.a_2.a_3, d8.a_2.a_3 {


  private val undoButton: UndoButton
  private val undoCountText: f8.a_2
  private val contentLayer: u7.a_2

  /**
   * Set when idleFx starts and cleared when it finishes; presses are ignored while set.
   */
  private var inputLocked = false
  /**
   * Holds the action code that idleFx runs when it ends: 0 continue, 1 restart, 3 settings, 5
   * undo. Quit stores 2 just before finishing the activity. The code is reset to 0 after each run,
   * so a fade started without a new press acts as continue.
   */
  private var pendingAction = 0


  /**
   * This fade is restarted on the content layer every time the scene is shown.
   */
  private val pressedFx: t7.a_2 = t7.a_2(.7f, 0f, .6f)

  private val idleFx: t7.a_2 = object : t7.a_2(.2f, .6f, 0f) {

    // Runs when the fade ends. It first calls r0 on the game screen, then performs the stored
    // action, and only after that clears pendingAction and the lock.
    override fun k(pItem: s7.b_2) {
      super.k(pItem)

      val gameScreen = Game.getInstance().screenManager.screens[
          GameScreenId.GAME
      ]
      (gameScreen as GameScreen).r0()

      when (pendingAction) {
        0 -> {   //CONTINUE
          // Continue changes state only after a win, by setting keepPlaying. Otherwise the game
          // resumes unchanged.
          if (GameLogic.gameWon) GameLogic.keepPlaying = true
        }
        1 -> GameLogic.newGame()
        3 -> {
          val game = Game.getInstance()
          game.settingsLauncher.launch(Intent(game, SettingsActivity::class.java), null)
        }
        5 -> {
          // Undo restores the last saved state. states must not be empty here, since last() throws
          // on an empty list.
          UndoHistory.currentState = UndoHistory.states.last()
          GameLogic.restoreState()
        }
      }
      pendingAction = 0
      inputLocked = false
    }

    override fun l(pItem: s7.b_2) {
      super.l(pItem)
      inputLocked = true
    }
  }


  init {

    val game = Game.getInstance()

    contentLayer = u7.a_2(
        ScreenConfig.halfWidth,
        ScreenConfig.halfHeight,
        ScreenConfig.gameWidth,
        ScreenConfig.gameHeight,
        GameResources.vertexBufferObjectManager()
    )
    // Start as transparent black
    val color = contentLayer.u
    val colorChanged: Boolean
    // The colour is rewritten and l0 called only when some channel is non-zero, so a layer that is
    // already transparent black is left untouched.
    if (color.d == 0f && color.a == 0f && color.b == 0f && color.c == 0f) {
      colorChanged = false
    } else {
      color.a = 0f
      color.b = 0f
      color.c = 0f
      color.d = 0f
      color.b()
      colorChanged = true
    }
    if (colorChanged)
      contentLayer.l0()
    contentLayer.a0 = GLES20.GL_SRC_ALPHA
    contentLayer.b0 = GLES20.GL_ONE_MINUS_SRC_ALPHA
    f0(contentLayer)

    val easeFunction = i4.c_2.d()
    val animator: z7.d_2 = z7.a_2(easeFunction)
    animator.d = 30f
    s0 = animator
    // The offset is half the game height minus 140, minus half the board height, minus 4. For
    // example, gameHeight 800 and board height 400 give 400 - 140 - 200 - 4 = 56.
    animator.c = ScreenConfig.gameHeight * .5f - 140f - GameResources.boardRegion.height * .5f - 4

    // The rate item exists only for launchCount 0.
    if (ScreenConfig.launchCount == 0) {
      // The first argument of a8.b_2 is the id that B reads through k(): 4 rate, 1 restart, 0
      // continue, 3 settings, 2 quit.
      val rateItem = MenuItemButton(
          a8.b_2(
              4, GameResources.fontMenu, game.getString(R.string.RATE),
              GameResources.vertexBufferObjectManager()
          )
      )
      q0.add(rateItem)
      f0(rateItem)
      g0.add(rateItem)
    }

    val restartItem = MenuItemButton(
        a8.b_2(
            1, GameResources.fontMenu, game.getString(R.string.RESTART),
            GameResources.vertexBufferObjectManager()
        )
    )
    q0.add(restartItem)
    f0(restartItem)
    g0.add(restartItem)

    val continueItem = MenuItemButton(
        a8.b_2(
            0, GameResources.fontMenu, game.getString(R.string.CONTINUE),
            GameResources.vertexBufferObjectManager()
        )
    )
    q0.add(continueItem)
    f0(continueItem)
    g0.add(continueItem)

    val settingsItem = MenuItemButton(
        a8.b_2(
            3, GameResources.fontMenu, game.getString(R.string.SETTINGS),
            GameResources.vertexBufferObjectManager()
        )
    )
    q0.add(settingsItem)
    f0(settingsItem)
    g0.add(settingsItem)

    val quitItem = MenuItemButton(
        a8.b_2(
            2, GameResources.fontMenu, game.getString(R.string.QUIT),
            GameResources.vertexBufferObjectManager()
        )
    )
    q0.add(quitItem)
    f0(quitItem)
    g0.add(quitItem)

    // The x position is (gameWidth + 480) / 2 - 67. For example, gameWidth 480 gives 480 - 67 =
    // 413.
    undoButton = UndoButton(
        (ScreenConfig.gameWidth + 480f) * .5f - 47f - 20,
        ScreenConfig.gameHeight - 36.5f - 27,
        GameResources.undoIcon,
        GameResources.vertexBufferObjectManager(),
        this
    )

    undoButton.t0(94f, 73f)
    g0.add(undoButton)
    f0(undoButton)

    // The count label is positioned from the button's B and C values and then attached to the
    // button.
    undoCountText = f8.a_2(
        1.2f + undoButton.B * .5f,
        undoButton.C * .5f - 6.65f,
        GameResources.fontMain,
        "",
        1,
        f8.b_2(
            2
        ),
        GameResources.vertexBufferObjectManager()
    )

    undoCountText.E(1.5f / ScreenConfig.scale)
    undoButton.f0(undoCountText)

    y0(true)
    s0.b(this)
    l0 = false
    r0 = this
  }


  override fun onSceneHidden() {}

  override fun B(
      pMenuScene: y7.a_2?,
      pMenuItem: a8.a_2,
      pMenuItemLocalX: Float,
      pMenuItemLocalY: Float
  ): Boolean {
    // Play the click sound
    val clickSound = GameResources.clickSound
    // The volumes are the stored left and right levels scaled by clickSound.a.b, and the stream id
    // returned by play is kept in f. j plays the sound the same way.
    if (ScreenConfig.soundOn && GameResources.soundsLoaded && clickSound != null) {
      clickSound.b()
      clickSound.b()
      val masterVolume = clickSound.a.b
      val leftVolume = clickSound.b * masterVolume
      val rightVolume = clickSound.c * masterVolume
      clickSound.f = clickSound.c().play(clickSound.e, leftVolume, rightVolume, 1, 0, 1f)
    }

    // Unknown ids return false and skip showMenu.
    when (pMenuItem.k()) {
      4 -> {
        Intent(Intent.ACTION_VIEW).apply {
          data = Uri.parse("market://details?id=" + Game.getInstance().packageName)
          addFlags(335544352)
          // Both outcomes return true before showMenu, so rating never starts the fade, and a
          // missing store app is swallowed.
          try {
            Game.getInstance().startActivity(this)
            return true
          } catch (e: ActivityNotFoundException) {
            return true
          }
        }
      }

      //CONTINUE
      0 -> if (!inputLocked) pendingAction = 0

      //RESTART
      1 -> if (!inputLocked) pendingAction = 1

      //QUIT
      2 -> {
        // Quit finishes the activity immediately, ignoring inputLocked and the fade.
        pendingAction = 2
        Game.getInstance().finish()
        return true
      }

      //SETTINGS
      3 -> if (!inputLocked) pendingAction = 3
      else -> return false
    }

    // Continue, restart and settings reach this point. When input is locked, they keep the earlier
    // pendingAction and showMenu returns early.
    showMenu()
    return true
  }

  /**
   * Restarts idleFx from the layer's current alpha down to 0. For example, alpha .6 gives g = .6
   * and h = -.6, run with f = .2.
   */
  override fun showMenu() {
    if (inputLocked) return
    contentLayer.s?.clear()

    val alpha = contentLayer.u.d

    idleFx.i()
    idleFx.f = .2f
    idleFx.g = alpha
    idleFx.h = 0f - alpha
    contentLayer.Q(idleFx)
  }

  override fun onSceneResume() {
    s0.a(this)

    // The undo button is active only when undoCount > 0. At zero the label keeps whatever text it
    // last showed.
    val hasUndo = UndoHistory.undoCount > 0
    undoButton.k = hasUndo
    if (hasUndo)
      undoCountText.u0(UndoHistory.undoCount.toString())
  }

  override fun onSceneShown() {
    l = false
    n = false
    pressedFx.i()
    contentLayer.Q(pressedFx)
  }

  override fun j(pTouchArea: d8.a_2?, pTouchAreaLocalX: Float, pTouchAreaLocalY: Float) {
    // Play the click sound
    val clickSound = GameResources.clickSound
    if (ScreenConfig.soundOn && GameResources.soundsLoaded && clickSound != null) {
      clickSound.b()
      clickSound.b()
      val masterVolume = clickSound.a.b
      val leftVolume = clickSound.b * masterVolume
      val rightVolume = clickSound.c * masterVolume
      clickSound.f = clickSound.c().play(clickSound.e, leftVolume, rightVolume, 1, 0, 1f)
    }
    // Touches on anything other than the undo button, or while input is locked, only play the
    // sound.
    if (pTouchArea === undoButton && !inputLocked) {
      pendingAction = 5
      showMenu()
    }
  }


  /**
   * Applies the inverse screen scale, the font colour and alpha blending to each wrapped text
   * item.
   */
  inner class MenuItemButton(item: a8.a_2) : b8.a_2(item) {
    init {
      (item as s7.a_2).E(ScreenConfig.invScale)
      item.Z(ScreenConfig.fontColor)
      (item as c8.b_2).a0 = GLES20.GL_SRC_ALPHA
      item.b0 = GLES20.GL_ONE_MINUS_SRC_ALPHA
    }

    override fun b0(pEntityParameterCallable: s7.c_2) {
      j.b0(pEntityParameterCallable)
      // fontColor is reapplied after the parameter callback.
      j.Z(ScreenConfig.fontColor)
    }

    /**
     * The height comes from the wrapped item's m().
     */
    override fun getHeight(): Float = j.m()
  }

  companion object
}
