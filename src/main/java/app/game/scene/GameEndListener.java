package app.game.scene;

import ads.GameResources;
import ads.ScreenManager;
import app.game.ScreenConfig;
import app.game.ScreenType;

import com.fendanor.game2048.Game;

import m4.n30;

// Game end listener
public final class GameEndListener implements p7.a_2 {

    @Override
    public void a(p7.b_2 pTimerHandler) {
        // Menu button is switched off before the transition starts.
        owner.menuButton.k = false;

        Game baseGame = Game.Companion.getInstance();
        ScreenManager screenManager = baseGame.getScreenManager();
        // GAMEEND screen is looked up from the same manager that performs the transition.
        Screen pauseScreen = Game.Companion.getInstance().getScreenManager().screens.get(ScreenType.GAMEEND);
        n30.c(pauseScreen);

        // Transition to the game over menu
        screenManager.setScene(pauseScreen, false, true, true);

        // Play the game end sound when enabled
        GameResources gameResources = GameResources.INSTANCE;
        i7.a_2 mergeSound = GameResources.gameEndSound;

        ScreenConfig screenConfig = ScreenConfig.instance;
        // Same gating as the button click: flag on, sounds loaded, clip present. Each channel
        // volume is a.b times its own factor.
        if (ScreenConfig.soundOn && GameResources.soundsLoaded && mergeSound != null) {
            mergeSound.b();
            mergeSound.b();
            float volume = mergeSound.a.b * mergeSound.b;
            float volumeR = mergeSound.a.b * mergeSound.c;
            mergeSound.f = mergeSound.c().play(mergeSound.e, volume, volumeR, 1, 0, 1.0f);
        }
    }

    public GameEndListener(GameScreen owner) {
        this.owner = owner;
    }

    public final GameScreen owner;
}
