/*
 * Plays sessions through GameDriver and checks what follows the activity's lifecycle calls. These
 * include the board and scores a pause leaves for the next start, two fields of the game screen,
 * the click and end sounds seen through Robolectric's SoundPool shadow, and the banner's paused
 * state. Several tests begin from a board set by PlayTest.startWith.
 */
package com.fendanor.game2048;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import java.io.File;

import ads.GameResources;
import app.game.scene.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

/** Pausing, resuming and the next start; the sounds and the ad banner. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

    @Test
    public void pauseSavesTheGameAndTheNextStartRestoresIt() {
        GameDriver driver = PlayTest.startWith(new int[][] {{2, 2, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {1024, 1024, 0, 0}});
        driver.swipe(3); // 2048 is reached: You win
        driver.run(1000);
        // The win screen's keepGoingButton is tapped so play continues, and the board is read only
        // after a further 1000 ms of looper time.
        driver.tap(((app.game.scene.GameOverScene) driver.gameScreen().s0()).keepGoingButton);
        driver.run(1000);
        int[][] board = driver.board();
        // The next start builds a fresh Game after start has cleared the static flags, so won and
        // keepPlaying can only come from what the pause stored.
        driver.controller.pause();

        GameDriver next = GameDriver.start(null).startGame();
        assertArrayEquals(board, next.board());
        // The left swipe merges 2 + 2 into 4 and 1024 + 1024 into 2048, so score and best both
        // come back as 4 + 2048 = 2052.
        assertEquals("2052", next.gameScreen().getScoreValueText().getText().toString());
        assertEquals("2052", next.gameScreen().getBestValueText().getText().toString());
        assertTrue(ads.GameLogic.INSTANCE.getGameWon());
        assertTrue(ads.GameLogic.INSTANCE.getKeepPlaying());
        assertFalse(ads.GameLogic.gameOver);
    }

    @Test
    public void pauseFreezesTheSceneAndResumeReleasesIt() {
        GameDriver driver = GameDriver.start("0");
        GameScreen screen = driver.gameScreen();
        driver.controller.pause();
        // The same GameScreen object is checked across both calls: both fields are true after
        // pause and false after resume.
        assertTrue(screen.l);
        assertTrue(screen.n);
        driver.controller.resume();
        assertFalse(screen.l);
        assertFalse(screen.n);
    }

    @Test
    public void clicksAndTheGameEndPlayWhenSoundIsOn() {
        GameDriver.prefs().edit().putBoolean("pref_sound", true).putInt("pref_sound_volume", 40).commit();
        GameDriver driver = PlayTest.startWith(new int[][] {{1024, 1024, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        assertTrue(GameResources.soundsLoaded);
        // The shadow of the pool behind GameResources.clickSound reports each playback by file
        // path.
        ShadowSoundPool pool = shadowOf((SoundPool) GameResources.clickSound.c());
        // the sound stand-in plays the clips from copies in the cache directory
        String click = new File(driver.game.getCacheDir(), "sound_sfx_click.wav").getPath();
        String end = new File(driver.game.getCacheDir(), "sound_sfx_end.wav").getPath();

        driver.tap(driver.gameScreen().menuButton);
        // The stored volume 40 shows up as a left volume of 0.4, which is the value divided by
        // 100.
        assertEquals(0.4f, pool.getPathPlaybacks(click).get(0).leftVolume, 1e-6f);
        driver.game.onBackPressed();
        // The end sound is absent after the menu is closed and present after the swipe, so it is
        // the move that plays it.
        assertFalse(pool.wasPathPlayed(end));
        driver.swipe(3);
        assertTrue(pool.wasPathPlayed(end));

        GameDriver.prefs().edit().putBoolean("pref_sound", false).commit();
        // start reset soundsLoaded, and with pref_sound off neither the new game nor the menu tap
        // loads the sounds.
        GameDriver quiet = GameDriver.start("0");
        quiet.tap(quiet.gameScreen().menuButton);
        assertFalse(GameResources.soundsLoaded);
    }

    @Test
    public void theBannerLoadsWithTheGameScreenAndFollowsTheActivity() {
        GameDriver driver = GameDriver.start(null).startGame();
        j3.f_2 adView = driver.game.getAdvertisementManager().getAdView();
        // The banner is given up to 600 looper rounds to load before pause and resume are checked
        // against it.
        driver.runUntil(adView::isLoaded);
        driver.controller.pause();
        assertTrue(adView.isPaused());
        driver.controller.resume();
        assertFalse(adView.isPaused());
    }
}
