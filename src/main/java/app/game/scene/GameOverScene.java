/*
 * Dialog scene shown when a game is lost or won. A layer holds a title, a copy of the title offset
 * by one unit as a shadow, and the Keep going and Try again buttons; a share button sits outside
 * the layer. updateResultTexts picks the title text and layer position from GameLogic.gameOver.
 * The scene is the click listener for all three buttons: j opens a share chooser for the share
 * button, and for the others records the pressed button, plays a click sound and calls showMenu.
 */
package app.game.scene;

import android.app.Activity;
import android.content.Intent;

import ads.AppInfo;
import ads.GameLogic;
import ads.GameResources;
import app.font.FontException;
import app.game.ScreenConfig;
import app.shader.PlainButton;
import app.shader.ScalingButton;
import app.shader.SelectableButton;

import com.fendanor.game2048.Game;
import com.fendanor.game2048.R;

import m4.j2_2;
import kotlin.jvm.internal.Intrinsics;

public final class GameOverScene extends BaseMenuScene
    implements d8.a_2.a_3 {
  /**
   * Button class for the dialog; this scene handles its clicks, and it draws its normal and
   * pressed looks from one texture pair.
   */
  public final class DialogButton
      extends d8.a_2 {
    @Override
    public boolean L(i8.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
      Intrinsics.checkNotNullParameter(pSceneTouchEvent, "pSceneTouchEvent");
      // Shrink slightly while pressed, restore on release or when the touch leaves the button
      if (pSceneTouchEvent.b()) {
        E(0.95f);
      } else if (pSceneTouchEvent.c() || pSceneTouchEvent.a()
          || !r(pSceneTouchEvent.b, pSceneTouchEvent.c)) {
        E(1.0f);
      }

      super.L(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
      // Returns true after the superclass handling, so this button always reports the touch as
      // consumed.
      return true;
    }

    public DialogButton(float pX, float pY) {
      super(pX, pY, createDialogTextures(), GameResources.getVertexBufferObjectManager(), GameOverScene.this);
      t0(350.0f, 72.0f);
    }

  }

  /**
   * Both regions must be loaded before any DialogButton is built; a missing region throws an
   * exception that names the field.
   */
  private static final z8.e_2 createDialogTextures() {
    z8.b_2 standardButtonTexture = GameResources.dialogButtonRegion;
    if (standardButtonTexture == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialogButtonRegion");
      throw null;
    }
    z8.b_2 pressedButtonTexture = GameResources.dialogButtonPressedRegion;
    if (pressedButtonTexture == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialogButtonPressedRegion");
      throw null;
    }
    return new z8.e_2(standardButtonTexture.a(), standardButtonTexture, pressedButtonTexture);
  }

  @Override
  public void updateResultTexts() {
    try {
      // Starts the background hue at a random phase in [0, 15) each time the results are shown.
      elapsedTime = kotlin.random.Random.Default.nextFloat() * 15.0f;

      String message;
      if (GameLogic.gameOver) {
        keepGoingButton.k = false;
        message = TextUtils2.getStringResource(
            Game.Companion,
            R.string.Game_over,
            "Game.getInstance().getString(R.string.Game_over)"
        );
        // On game over the layer is lowered by half of dialogOffsetY. Worked example: with
        // background.C = 800 it is placed at 345, against 400 for a win.
        dialogLayer.J((background.C - dialogOffsetY) * 0.5f);
      } else {
        keepGoingButton.k = true;
        message = TextUtils2.getStringResource(
            Game.Companion,
            R.string.You_win,
            "Game.getInstance().getString(R.string.You_win)"
        );
        dialogLayer.J(background.C * 0.5f);
      }

      try {
        titleText.u0(message);
        titleShadow.u0(message);
      } catch (Exception exception) {
        // Wraps any failure from setting the text in a FontException that carries the message and
        // the original error text.
        throw new FontException("My FontException message = " + message + ", " + exception.getMessage());
      }

      // Titles whose width value B is under 350 get the standard inverse scale. Wider ones are
      // scaled to 350 / B, so B = 500 gives 0.7. The shadow uses the title's B, so both stay the
      // same size.
      if (titleText.B < 350) {
        titleText.E(ScreenConfig.invScale);
        titleShadow.E(ScreenConfig.invScale);
      } else {
        titleText.E(350 / titleText.B);
        titleShadow.E(350 / titleText.B);
      }
    } catch (Throwable throwable) {
      // Passes any error on without wrapping it, so the method needs no throws clause.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased and never checked at runtime; the RuntimeException return type only
    // lets callers write throw.
    throw (T) thrown;
  }

  @Override
  public void j(d8.a_2 pButton, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    if (pButton == shareButton) {
      Activity gameInstance = Game.Companion.getInstance();
      String shareText = gameInstance.getString(R.string.Look_at_my_score);
      int score = AppInfo.score;
      String separator = gameInstance.getString(R.string.in);
      String appName = gameInstance.getString(R.string.app_name);
      String messageFooter = gameInstance.getString(R.string.can_you_beat_it);
      String packageName = gameInstance.getPackageName();
      String url = "https://play.google.com/store/apps/details?id=";
      Intent intent = new Intent("android.intent.action.SEND");
      // The text is built as: share text, " - ", score, the separator, the quoted app name
      // followed by "! ", the footer, a newline, then the store listing address for this package.
      intent.putExtra(
          "android.intent.extra.TEXT",
          shareText + " - " + score
          + " " + separator
          + " \"" + appName + "\"! "
          + messageFooter + "\n" + url + packageName
      );
      intent.putExtra("android.intent.extra.SUBJECT", gameInstance.getString(R.string.app_name));
      intent.setType("text/plain");
      // If starting the chooser throws, the exception is caught and the press has no effect.
      try {
        gameInstance.startActivity(Intent.createChooser(
            intent,
            gameInstance.getString(R.string.Share_via)
        ));
      } catch (Exception exception) {
      }
    } else {
      // Recorded before showMenu() so it is already set when the closing animation ends and the
      // chosen action runs; a press while input is locked keeps the earlier choice.
      if (!getInputLocked()) lastTouched = pButton;
      i7.a_2 buttonClickSound = GameResources.clickSound;

      // The click sound plays only when sound is on, sounds are loaded and the sound object
      // exists; showMenu runs either way.
      if (ScreenConfig.soundOn && GameResources.soundsLoaded && buttonClickSound != null) {
        buttonClickSound.b();
        buttonClickSound.b();
        float volume = buttonClickSound.a.b * buttonClickSound.b;
        float rightVolume = buttonClickSound.a.b * buttonClickSound.c;
        buttonClickSound.f = buttonClickSound.c().play(
            buttonClickSound.e,
            volume,
            rightVolume,
            1,
            0,
            1.0f
        );
      }

      showMenu();
    }
  }

  public GameOverScene() {
    // Must be set before updateResultTexts uses it to place the layer on game over.
    dialogOffsetY = 110.0f;
    l0 = false;

    y0(true);
    // The layer is anchored at half of background.B and half of background.C; the title and
    // buttons are placed relative to it.
    dialogLayer = new s7.a_2(background.B * 0.5f, background.C * 0.5f, 0.0f, 0.0f);
    background.f0(dialogLayer);

    titleText = new SelectableButton(
        0f,
        110.0f,
        GameResources.fontMenu,
        "",
        20,
        false
    );

    // Offset by one unit in each direction from titleText and added to the layer just before it.
    titleShadow = new SelectableButton(
        1f,
        110.0f - 1, // Shadow offset
        GameResources.fontMenu,
        "",
        20,
        true
    );

    dialogLayer.f0(titleShadow);
    dialogLayer.f0(titleText);

    // Keep going is placed 110 below the layer origin, Try again at the origin, and the title 110
    // above it.
    keepGoingButton = new DialogButton(0f, -110.0f);
    // Each dialog button is added to g0 as well as to the layer.
    g0.add(keepGoingButton);
    dialogLayer.f0(keepGoingButton);

    // The label is placed at half the button's B and C values.
    s7.a_2 buttonLabel = new PlainButton(
        keepGoingButton.B * 0.5f,
        keepGoingButton.C * 0.5f,
        GameResources.fontMain,
        TextUtils2.getStringResource(
            Game.Companion,
            R.string.Keep_going,
            "Game.getInstance().getString(R.string.Keep_going)"
        )
    );

    buttonLabel.E(ScreenConfig.scaleLarge);
    keepGoingButton.f0(buttonLabel);

    tryAgainButton = new DialogButton(0f, 0f);
    g0.add(tryAgainButton);
    dialogLayer.f0(tryAgainButton);

    buttonLabel = new PlainButton(
        tryAgainButton.B * 0.5f,
        tryAgainButton.C * 0.5f,
        GameResources.fontMain,
        TextUtils2.getStringResource(
            Game.Companion,
            R.string.Try_again,
            "Game.getInstance().getString(R.string.Try_again)"
        )
    );

    buttonLabel.E(ScreenConfig.scaleLarge);
    tryAgainButton.f0(buttonLabel);

    z8.b_2 shareTexture = GameResources.shareIcon;
    if (shareTexture == null) {
      Intrinsics.throwUninitializedPropertyAccessException("shareIcon");
      throw null;
    }

    j2_2 vertexBuffer = GameResources.getVertexBufferObjectManager();
    // The share button is attached directly to the scene rather than the layer, so moving the
    // layer does not move it.
    shareButton = new ScalingButton(417f, 736.5f, shareTexture, vertexBuffer, this);
    shareButton.t0(94f, 73f);
    g0.add(shareButton);
    f0(shareButton);
  }

  public final s7.a_2 dialogLayer;
  public final float dialogOffsetY;
  public final d8.c_2 keepGoingButton;
  /**
   * Button from the most recent non-share press, assigned in j only while input is unlocked.
   */
  public d8.a_2 lastTouched;
  public final f8.a_2 titleShadow;
  public final f8.a_2 titleText;
  public final d8.c_2 tryAgainButton;
  public final d8.c_2 shareButton;
}
