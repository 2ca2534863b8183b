/*
 * Starts Game through GameDriver with different pref_mode values and checks what the first scenes
 * show. The cases are the splash followed by a fresh board, the board at once, a splash that waits
 * for a tap, and a game restored from the mysettings file. Each run begins with GameDriver.start,
 * which first clears the static state a previous test left behind.
 */
package com.fendanor.game2048;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.scene.GameScreen;
import app.game.scene.SplashScreen;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    /**
     * Flattens the 4 by 4 board and counts the non-zero cells. A new game is expected to start
     * with 2.
     */
    private static int tiles(int[][] board) {
        return (int) Arrays.stream(board).flatMapToInt(Arrays::stream).filter(v -> v != 0).count();
    }

    @Test
    public void defaultStartShowsTheSplashThenANewGame() {
        GameDriver driver = GameDriver.start(null);
        assertTrue(driver.scene() instanceof SplashScreen);

        // startGame lets up to 600 rounds of 50 ms of looper time pass, 30 seconds in all, until
        // the scene is a GameScreen, and fails otherwise.
        GameScreen screen = driver.startGame().gameScreen();
        assertEquals(2, tiles(driver.board()));
        assertTrue(driver.texts().containsAll(java.util.List.of("SCORE", "BEST")));
        assertEquals("0", screen.getScoreValueText().getText().toString());
        assertEquals("0", screen.getBestValueText().getText().toString());
    }

    @Test
    public void modeZeroOpensTheGameAtOnce() {
        GameDriver driver = GameDriver.start("0");
        assertTrue(driver.scene() instanceof GameScreen);
        assertEquals(2, tiles(driver.board()));
    }

    @Test
    public void modeThreeWaitsForATapAndModeOneShowsOnlyTheTitle() {
        // In mode 3 the splash is still the scene after initialisation plus 2000 ms of looper
        // time. Only the tap lets startGame reach the GameScreen.
        GameDriver driver = GameDriver.start("3");
        driver.runUntil(() -> Game.Companion.isInitialized());
        driver.run(2000);
        SplashScreen splash = (SplashScreen) driver.scene();
        assertEquals(2, splash.r.size()); // the noise background and the title
        // tap maps the splash's centre through its parents and the camera into view pixels, then
        // sends a down and an up to the render view.
        driver.tap(splash);
        driver.startGame();

        // A second start in the same test gives mode 1 its own Game, and its splash is checked at
        // once with no looper time run.
        splash = (SplashScreen) GameDriver.start("1").scene();
        assertEquals(1, splash.r.size());
        assertTrue(splash.r.get(0) instanceof f8.a_2);
    }

    @Test
    public void aSavedGameComesBack() {
        // The board is indexed [column][row], so tilex3y2 = 1024 should land at board[3][2] and
        // tilex0y0 = 8 at board[0][0].
        GameDriver.savedGame().edit().putInt("tilex0y0", 8).putInt("tilex3y2", 1024).putInt("score", 36)
                .putInt("bestScore", 5000).putBoolean("keepPlaying", true).putBoolean("won", true).commit();
        GameDriver driver = GameDriver.start(null).startGame();

        int[][] board = driver.board();
        assertArrayEquals(new int[] {8, 0, 0, 0}, board[0]);
        assertArrayEquals(new int[] {0, 0, 1024, 0}, board[3]);
        assertEquals("36", driver.gameScreen().getScoreValueText().getText().toString());
        assertEquals("5000", driver.gameScreen().getBestValueText().getText().toString());
        // start set gameOver and keepPlaying to false beforehand, so keepPlaying being true here
        // comes from the saved file.
        assertFalse(ads.GameLogic.gameOver);
        assertTrue(ads.GameLogic.INSTANCE.getKeepPlaying());
    }
}
