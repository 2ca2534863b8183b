/*
 * Plays swipes on boards saved in the game's stored preferences, then checks the board, the score
 * and best texts, and the result dialog. Later tests start through startWith: it writes a 4×4
 * board under the keys tilex<x>y<y> and starts the game, which loads that board. The driver
 * returns the board indexed [x][y], columns first. row() and tiles() read it in that order, while
 * tests write their boards as rows from the top.
 */
package com.fendanor.game2048;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import app.game.scene.GameOverScene;
import app.game.scene.GameScreen;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Swipes, merges, the score, and the result dialog of a won or lost game. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /** Saves a board as a previous run left it: rows from the top, columns from the left. */
    static GameDriver startWith(int[][] rows) {
        // Each cell goes under its own key, with x and y counted from 0, and 0 marks an empty
        // cell. commit() writes synchronously, so the game started next reads this board.
        SharedPreferences.Editor editor = GameDriver.savedGame().edit();
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) editor.putInt("tilex" + x + "y" + y, rows[y][x]);
        }
        editor.commit();
        return GameDriver.start("0");
    }

    /**
     * Gathers row y from a column-first board; row(board, 0) gives the top row from left to right.
     */
    static int[] row(int[][] board, int y) {
        return new int[] {board[0][y], board[1][y], board[2][y], board[3][y]};
    }

    /**
     * Counts the non-zero cells in all columns. After a swipe that merges two of three tiles and
     * spawns one, this gives 3.
     */
    static int tiles(int[][] board) {
        return (int) Arrays.stream(board).flatMapToInt(Arrays::stream).filter(v -> v != 0).count();
    }

    @Test
    public void swipeSlidesMergesOnceScoresAndSpawns() {
        GameDriver driver = startWith(new int[][] {{2, 2, 4, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        GameScreen screen = driver.gameScreen();

        // A drag of 150 to the left: the row 2,2,4 becomes 4,4 and gains 4.
        driver.swipe(-150, 0);
        driver.run(100);
        // mid-animation: the floating gain shows, and a second swipe is ignored
        assertTrue(driver.texts().contains("+4"));
        driver.swipe(0, 150);
        driver.run(1000);

        // Both 4s are still in the top row, which shows the second swipe was ignored.
        int[][] board = driver.board();
        assertEquals(4, row(board, 0)[0]);
        assertEquals(4, row(board, 0)[1]); // the merged 4 does not merge again with the other 4
        assertEquals(3, tiles(board)); // one tile spawned
        // The score and the best both equal the value of the one merge.
        assertEquals("4", screen.getScoreValueText().getText().toString());
        assertEquals("4", screen.getBestValueText().getText().toString());
    }

    @Test
    public void aSwipeThatChangesNothingSpawnsNothing() {
        // The 2 and the 4 sit in the top-left corner and are not equal, so neither swipe moves a
        // tile.
        GameDriver driver = startWith(new int[][] {{2, 4, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        int[][] before = driver.board();
        driver.swipe(3);
        driver.swipe(0);
        assertArrayEquals(before, driver.board());
        assertEquals("0", driver.gameScreen().getScoreValueText().getText().toString());
    }

    @Test
    public void reaching2048OpensYouWinThenKeepGoingPlaysOn() {
        // The two 1024s merge into 2048 on one swipe. The win dialog is open straight after,
        // before the driver runs any more time.
        GameDriver driver = startWith(new int[][] {{1024, 1024, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        GameScreen screen = driver.gameScreen();
        driver.swipe(3);

        GameOverScene dialog = (GameOverScene) screen.s0();
        assertEquals("You win!", dialog.titleText.getText().toString());
        assertTrue(dialog.keepGoingButton.k);
        assertFalse(screen.menuButton.k);

        driver.run(1000); // the dialog's opening animation
        driver.tap(dialog.keepGoingButton);
        driver.run(1000);
        assertNull(screen.s0());
        assertTrue(screen.menuButton.k);
        // Keep going leaves the 2048 in the top-left cell.
        assertEquals(2048, row(driver.board(), 0)[0]);
        driver.swipe(1); // plays on: the 2048 moves right (next to the new tile if that landed in its row)
        int[] top = row(driver.board(), 0);
        assertTrue(top[3] == 2048 || top[2] == 2048);
    }

    @Test
    public void noMoveLeftOpensGameOverThenTryAgainStartsANewGame() {
        // Sliding the last row right frees only its left cell. The spawned 2 or 4 fills it, and
        // then no two neighbouring cells are equal, so no move is left.
        GameDriver driver = startWith(new int[][] {
                {8, 16, 8, 16}, {16, 8, 16, 8}, {8, 16, 8, 16}, {32, 64, 128, 0}});
        GameScreen screen = driver.gameScreen();
        driver.swipe(1);

        GameOverScene dialog = (GameOverScene) screen.s0();
        assertEquals("Game over!", dialog.titleText.getText().toString());
        assertFalse(dialog.keepGoingButton.k);

        driver.run(1000);
        driver.tap(dialog.shareButton);
        Intent chooser = shadowOf(driver.game).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text carries the score. It is 0 here because the only swipe merged nothing.
        assertEquals("Look at my score - 0 in \"2048\"! Can you beat it?\n"
                + "https://play.google.com/store/apps/details?id=com.fendanor.game2048",
                share.getStringExtra(Intent.EXTRA_TEXT));

        driver.tap(dialog.tryAgainButton);
        driver.run(1000);
        assertNull(screen.s0());
        assertEquals(2, tiles(driver.board()));
        assertEquals("0", screen.getScoreValueText().getText().toString());
        // Try again clears the static game-over flag and keeps the same screen as the driver's
        // scene.
        assertFalse(ads.GameLogic.gameOver);
        assertSame(screen, driver.scene());
    }
}
