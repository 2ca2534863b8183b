/*
 * Checks the merge, undo, game-over and win rules by playing saved boards through the game with
 * PlayTest.startWith. Every move spawns one random 2 or 4, so withoutSpawn removes that tile
 * before a board is compared. columns turns expected rows into the driver's column-first layout.
 * GameLogic.gameOver and UndoHistory.INSTANCE are static and are read after the swipes.
 */
package com.fendanor.game2048;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ads.GameLogic;
import app.game.UndoHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the play rests on, each through the running game. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /** The board but the one spawned tile, which must stand on a cell that the move left empty. */
    private static int[][] withoutSpawn(int[][] board, int[][] expectedRows) {
        // Scans every cell the expected board leaves empty, and a non-zero value there must be the
        // spawn. With an expected top row of 4,4,0,0, a spawned 2 at x 3 is cleared and counted.
        // The board passed in is changed in place and returned.
        int spawned = 0;
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 4; y++) {
                if (expectedRows[y][x] == 0 && board[x][y] != 0) {
                    assertTrue(board[x][y] == 2 || board[x][y] == 4);
                    board[x][y] = 0;
                    spawned++;
                }
            }
        }
        // A move spawns exactly one tile. A count of 0 means no tile appeared; 2 or more means a
        // tile stands where the expected board has none.
        assertEquals(1, spawned);
        return board;
    }

    /**
     * Transposes rows into [x][y] order, so rows[0][1] becomes board[1][0].
     */
    private static int[][] columns(int[][] rows) {
        int[][] board = new int[4][4];
        for (int x = 0; x < 4; x++) for (int y = 0; y < 4; y++) board[x][y] = rows[y][x];
        return board;
    }

    @Test
    public void tilesMergeInPairsOncePerMoveTowardsTheSwipe() {
        // Row by row: 2,2,2,2 gives 4,4; 0,4,4,8 gives 8,8; 8,0,0,8 gives 16; 2,4,8,16 cannot
        // move. The gains are 4+4+8+16 = 32, the score checked below.
        GameDriver driver = PlayTest.startWith(new int[][] {{2, 2, 2, 2}, {0, 4, 4, 8}, {8, 0, 0, 8}, {2, 4, 8, 16}});
        driver.swipe(3);
        int[][] expected = {{4, 4, 0, 0}, {8, 8, 0, 0}, {16, 0, 0, 0}, {2, 4, 8, 16}};
        assertArrayEquals(columns(expected), withoutSpawn(driver.board(), expected));
        assertEquals("32", driver.gameScreen().getScoreValueText().getText().toString());

        driver = PlayTest.startWith(new int[][] {{2, 0, 0, 0}, {2, 0, 0, 0}, {4, 0, 0, 0}, {0, 0, 0, 0}});
        driver.swipe(2); // down: the 2s merge beside the 4, and the new 4 does not merge again
        int[][] down = {{0, 0, 0, 0}, {0, 0, 0, 0}, {4, 0, 0, 0}, {4, 0, 0, 0}};
        assertArrayEquals(columns(down), withoutSpawn(driver.board(), down));
    }

    @Test
    public void undoIsBoundedByTheUndoMovesSetting() {
        // With one undo move allowed, two swipes still leave only one to undo; with 0 allowed,
        // none is kept.
        GameDriver.prefs().edit().putInt("pref_undo_moves", 1).commit();
        GameDriver driver = PlayTest.startWith(new int[][] {{2, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        driver.swipe(1);
        driver.swipe(2);
        assertEquals(1, UndoHistory.INSTANCE.getUndoCount());

        GameDriver.prefs().edit().putInt("pref_undo_moves", 0).commit();
        driver = PlayTest.startWith(new int[][] {{2, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        driver.swipe(1);
        assertEquals(0, UndoHistory.INSTANCE.getUndoCount());
    }

    @Test
    public void aFullBoardIsOverOnlyWithoutEqualNeighbours() {
        // full, but 4 and 4 touch: not over, and the merge frees a cell
        GameDriver driver = PlayTest.startWith(new int[][] {
                {8, 16, 8, 16}, {16, 8, 16, 8}, {8, 16, 8, 16}, {4, 4, 32, 64}});
        // The two 4s merge to the left, which frees a cell at the right of the last row.
        driver.swipe(3);
        assertFalse(GameLogic.gameOver);
        assertNull(driver.gameScreen().s0());

        // a saved lost game comes back lost: swipes change nothing
        GameDriver.savedGame().edit().putBoolean("over", true).commit();
        // Every cell differs from its neighbours, so by the rules this board is lost as well.
        driver = PlayTest.startWith(new int[][] {
                {8, 16, 8, 16}, {16, 8, 16, 8}, {8, 16, 8, 16}, {16, 8, 16, 8}});
        int[][] full = driver.board();
        driver.swipe(3);
        assertTrue(GameLogic.gameOver);
        assertArrayEquals(full, driver.board());
    }

    @Test
    public void theWinOpensTheDialogOnlyOnce() {
        // Two rows of 1024,1024 give two 2048s in the left column on one swipe.
        GameDriver driver = PlayTest.startWith(new int[][] {{1024, 1024, 0, 0}, {1024, 1024, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        driver.swipe(3);
        driver.run(1000);
        driver.tap(((app.game.scene.GameOverScene) driver.gameScreen().s0()).keepGoingButton);
        driver.run(1000);
        driver.swipe(0); // the second 2048 merges with the first: no new dialog
        // board()[0][0] is the top-left cell, where the upward merge lands.
        assertEquals(4096, driver.board()[0][0]);
        assertNull(driver.gameScreen().s0());
    }
}
