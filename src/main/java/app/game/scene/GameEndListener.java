/*
 * Timer callback that ends a round. It sets the owning GameScreen's menuButton.k flag to false and
 * switches the screen manager to the GAMEEND screen. It then plays the game-end sound, but only
 * when sound is on, sounds are loaded and the sound object exists.
 */
package app.game.scene;

import ads.GameResources;
import ads.ScreenManager;
import app.game.ScreenConfig;
import app.game.ScreenType;

import com.fendanor.game2048.Game;

import kotlin.jvm.internal.Intrinsics;

// Game end listener
public final class GameEndListener implements p7.a_2 {

    @Override
    public void a(p7.b_2 pTimerHandler) {
        owner.menuButton.k = false;

        Game baseGame = Game.Companion.getInstance();
        ScreenManager screenManager = baseGame.getScreenManager();
        Screen gameEndScreen = Game.Companion.getInstance().getScreenManager().screens.get(ScreenType.GAMEEND);
        // Throws before any transition if no GAMEEND screen is registered.
        Intrinsics.checkNotNull(gameEndScreen);

        // Transition to the game over menu
        screenManager.setScene(gameEndScreen, false, true, true);

        // Play the game end sound when enabled
        i7.a_2 gameEndSound = GameResources.gameEndSound;

        if (ScreenConfig.soundOn && GameResources.soundsLoaded && gameEndSound != null) {
            gameEndSound.b();
            gameEndSound.b();
            float volume = gameEndSound.a.b * gameEndSound.b;
            float volumeR = gameEndSound.a.b * gameEndSound.c;
            // The play result is stored back into f on the sound object.
            gameEndSound.f = gameEndSound.c().play(gameEndSound.e, volume, volumeR, 1, 0, 1.0f);
        }
    }

    public GameEndListener(GameScreen owner) {
        this.owner = owner;
    }

    public final GameScreen owner;
}
