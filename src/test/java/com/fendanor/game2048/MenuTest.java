/*
 * Drives the main menu through the running game: the driver taps the menu button and reads the
 * scene the game screen reports through s0(). openMenu and tapItem are also used by
 * SettingsDriver. After each tap they advance the game 1000 ms, so animations end before the next
 * check. The tests cover closing by Back and the menu key, undo of the last swipe, restart, quit,
 * the rate item and the settings screen. Each test checks the board, the score and best texts, or
 * the activities the game started.
 */
package com.fendanor.game2048;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import app.game.scene.GameScreen;
import app.game.scene.MainMenuScene;
import app.shader.PressableTile;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main menu: opening and closing it, and each of its items. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Taps the menu button, lets 1000 ms of the game run so the menu finishes opening, then casts
     * what s0() returns; the cast throws if any other scene is open.
     */
    static MainMenuScene openMenu(GameDriver driver) {
        GameScreen screen = driver.gameScreen();
        driver.tap(screen.menuButton);
        driver.run(1000);
        return (MainMenuScene) screen.s0();
    }

    /**
     * Looks for the item whose label text equals text exactly and taps it. The match is
     * case-sensitive, so the captions must be passed in upper case as drawn. With no match the
     * test fails instead of going on quietly.
     */
    static void tapItem(GameDriver driver, MainMenuScene menu, String text) {
        for (a8.a_2 item : menu.q0) {
            f8.a_2 label = (f8.a_2) ((b8.a_2) item).j;
            if (label.getText().toString().equals(text)) {
                driver.tap(label);
                driver.run(1000);
                return;
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    /**
     * Returns the first PressableTile among the menu's children; the tests treat it as the undo
     * control.
     */
    private static PressableTile undoButton(MainMenuScene menu) {
        for (s7.b_2 child : menu.r) {
            if (child instanceof PressableTile) return (PressableTile) child;
        }
        throw new AssertionError("no undo button");
    }

    @Test
    public void menuButtonBackAndMenuKeyOpenAndCloseTheMenu() throws InterruptedException {
        GameDriver driver = GameDriver.start("0");
        GameScreen screen = driver.gameScreen();
        MainMenuScene menu = openMenu(driver);
        assertTrue(driver.texts().containsAll(List.of("RESTART", "CONTINUE", "SETTINGS", "QUIT")));
        assertFalse(driver.texts().contains("RATE")); // only from the third start on
        assertFalse(undoButton(menu).k); // no move to undo yet

        driver.game.onBackPressed(); // Back closes the menu at once
        assertNull(screen.s0());
        Thread.sleep(550); // presses within 500 ms of the last one are dropped
        driver.game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertSame(menu, screen.s0()); // the menu key acts as Back: with no menu open, it opens it
        driver.run(1000);

        // CONTINUE leaves no scene open over the game screen.
        tapItem(driver, menu, "CONTINUE");
        assertNull(screen.s0());
        assertTrue(screen.menuButton.k);
    }

    @Test
    public void undoRestoresTheBoardBeforeTheLastMove() {
        // The two 2s in the top row merge on the swipe below, so one move can be undone and the
        // score becomes 4.
        GameDriver driver = PlayTest.startWith(new int[][] {{2, 2, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        int[][] before = driver.board();
        driver.swipe(3);
        MainMenuScene menu = openMenu(driver);
        PressableTile undo = undoButton(menu);
        assertTrue(undo.k);
        // The undo control's first child shows how many moves can be undone; one swipe gives "1".
        assertEquals("1", ((f8.a_2) undo.r.get(0)).getText().toString());

        driver.tap(undo);
        driver.run(1000);
        assertNull(driver.gameScreen().s0());
        assertArrayEquals(before, driver.board());
        // Undo takes the score back to 0, but the best keeps 4, the score the undone merge
        // reached.
        assertEquals("0", driver.gameScreen().getScoreValueText().getText().toString());
        assertEquals("4", driver.gameScreen().getBestValueText().getText().toString());
        // With the one stored move used, the reopened menu has no move to undo.
        assertFalse(undoButton(openMenu(driver)).k);
    }

    @Test
    public void restartStartsANewGameAndQuitFinishes() {
        GameDriver driver = PlayTest.startWith(new int[][] {{2, 2, 8, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        driver.swipe(3);
        tapItem(driver, openMenu(driver), "RESTART");
        assertEquals(2, PlayTest.tiles(driver.board()));
        assertEquals("0", driver.gameScreen().getScoreValueText().getText().toString());
        assertEquals("4", driver.gameScreen().getBestValueText().getText().toString());

        MainMenuScene menu = openMenu(driver);
        tapItem(driver, menu, "QUIT");
        assertTrue(driver.game.isFinishing());
    }

    @Test
    public void rateOpensTheMarketAndSettingsOpensTheSettingsScreen() {
        GameDriver.savedGame().edit().putInt("starts", 0).commit();
        GameDriver driver = GameDriver.start("0");
        MainMenuScene menu = openMenu(driver);
        tapItem(driver, menu, "RATE");
        Intent market = shadowOf(driver.game).getNextStartedActivity();
        assertEquals("market://details?id=com.fendanor.game2048", market.getDataString());

        tapItem(driver, menu, "SETTINGS");
        Intent settings = shadowOf(driver.game).getNextStartedActivityForResult().intent;
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertNull(driver.gameScreen().s0());
    }
}
