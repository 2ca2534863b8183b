/*
 * Checks that themes reach the running game: each test starts a game on a fixed 4x4 board through
 * PlayTest.startWith and GameDriver, then inspects tiles, labels, background and effect sprites. A
 * theme change is made the way the app makes it: the theme preference is written, then the
 * settings activity's result is faked back to the game. Preferences from GameDriver.prefs(), the
 * static ScreenConfig colour tables and the GameResources fonts are shared state that the game
 * reads, so each test sets them before it starts or before it fakes the result.
 */
package com.fendanor.game2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import ads.GameResources;
import app.game.ScreenConfig;
import app.game.scene.BorderShape;
import app.game.scene.GameScreen;
import app.game.scene.RaymarchEffect;
import app.game.scene.SmokeEffect;
import app.game.theme.ThemePalettes;
import app.shader.BlockShaderProgram;
import app.shader.ColorTextureShaderProgram;
import app.shader.PatternProgram;
import app.shader.ThemedTile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The themes in the running game: colours, the extras of each theme, the stroke font, contrast. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    /** The settings screen reports a change to the game, as when the user comes back from it. */
    private static void returnFromSettings(GameDriver driver, String theme) {
        // commit() stores the theme synchronously, so the preference is already written when the
        // faked result reaches the game.
        GameDriver.prefs().edit().putString("pref_game_theme", theme).commit();
        driver.game.getSettingsLauncher().launch(new Intent(driver.game, SettingsActivity.class));
        // Launching through the game's own launcher records the request in Robolectric's shadow;
        // answering that same intent lets receiveResult route the result back to the launcher's
        // callback.
        Intent request = shadowOf(driver.game).getNextStartedActivityForResult().intent;
        shadowOf(driver.game).receiveResult(request, Activity.RESULT_OK,
                new Intent("settings_updated").putExtra("ACTION_CHANGE_COLOR", true));
        // Gives the game driver time to apply the change before the caller asserts.
        driver.run(200);
    }

    private static ThemedTile tile(GameDriver driver, int value) {
        // Every overlay child is cast to ThemedTile, so any other child type would fail with a
        // ClassCastException rather than be skipped.
        for (s7.b_2 child : driver.gameScreen().getOverlayLayer().r) {
            ThemedTile tile = (ThemedTile) child;
            if (tile.k && tile.mTileIndex == value) return tile;
        }
        // Failing with the missing value names the tile in the test report.
        throw new AssertionError("no tile " + value);
    }

    /** The effect sprite the game screen shows, or null. */
    private static GameScreen.FrameRenderer effect(GameDriver driver) {
        // Returns the renderer of the first RenderedSprite child; null means the theme shows no
        // effect sprite.
        for (s7.b_2 child : driver.gameScreen().r) {
            if (child instanceof GameScreen.RenderedSprite) return ((GameScreen.RenderedSprite) child).getFrameRenderer();
        }
        return null;
    }

    @Test
    public void aThemeChangeReachesTheTilesNumbersAndBackground() {
        GameDriver driver = PlayTest.startWith(new int[][] {{2, 8, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        returnFromSettings(driver, "NIGHT");

        ThemePalettes.ThemeConfig night = ThemePalettes.themeFor(ThemePalettes.GameTheme.NIGHT);
        ThemedTile eight = tile(driver, 8);
        assertEquals(night.tileColors.get(8), eight.u);
        assertEquals(night.textColors.get(8), eight.mLabel.u);
        int background = night.backgroundColor;
        // The background int is split into 8-bit red, green and blue channels scaled to 0..1, with
        // alpha ignored; for example 0xFF336699 gives 0.2, 0.4 and 0.6.
        assertEquals(new j9.a_2(((background >> 16) & 255) / 255f, ((background >> 8) & 255) / 255f, (background & 255) / 255f),
                driver.gameScreen().k0.j);
    }

    @Test
    public void eachThemeBringsItsExtrasAndTakesThemAwayWhenLeft() {
        GameDriver driver = PlayTest.startWith(new int[][] {{2, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        GameScreen screen = driver.gameScreen();
        returnFromSettings(driver, "SMOKY");
        // The smoke effect is polled for, since it appears only after further ticks.
        driver.runUntil(() -> screen.smokyBackground instanceof SmokeEffect);
        assertNotNull(screen.smokyBackground.getParent());
        assertNotNull(tile(driver, 2).mThemeOverlay); // SMOKY has the glow

        returnFromSettings(driver, "COLORFUL");
        // Leaving SMOKY clears the field at once, with no polling.
        assertNull(screen.smokyBackground);
        assertSame(ColorTextureShaderProgram.getInstance(), ((BorderShape) effect(driver)).d0);
        assertSame(ColorTextureShaderProgram.getInstance(), tile(driver, 2).d0);

        returnFromSettings(driver, "GLASS");
        // The border shape and its shader are polled for, since GLASS replaces them over later
        // ticks.
        driver.runUntil(() -> effect(driver) instanceof BorderShape
                && ((BorderShape) effect(driver)).d0 == BlockShaderProgram.getInstance());

        returnFromSettings(driver, "TEXTURAL");
        driver.runUntil(() -> effect(driver) instanceof RaymarchEffect);
        assertNull(tile(driver, 2).mThemeOverlay);

        returnFromSettings(driver, "CLASSIC");
        assertNull(effect(driver));
    }

    @Test
    public void theStrokeFontFollowsItsSwitch() {
        GameDriver.prefs().edit().putBoolean("pref_stroke", true).commit();
        // ORIGINAL, the custom theme's base, has the stroke option
        GameDriver driver = PlayTest.startWith(new int[][] {{2, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        // The stroke font is polled until it is loaded and the tile's label uses it.
        driver.runUntil(() -> GameResources.strokeFont != null && tile(driver, 2).mLabel.e0 == GameResources.strokeFont);

        GameDriver.prefs().edit().putBoolean("pref_stroke", false).commit();
        returnFromSettings(driver, "CUSTOM");
        // With the switch off, the stroke font is dropped and labels return to the main font.
        assertNull(GameResources.strokeFont);
        assertSame(GameResources.fontMain, tile(driver, 2).mLabel.e0);
    }

    @Test
    public void colourBlindContrastDarkensOnlyTextDarkerThanItsShadedTile() {
        // Tile 2 is mid grey with darker text (0x50 below 0x80); tile 4 is black with white text,
        // so only tile 2 should have its text darkened.
        GameDriver.prefs().edit().putBoolean("pref_colorblind", true).putString("pref_game_theme", "CUSTOM")
                .putInt("pref_color_tile_2", 0xFF808080).putInt("pref_color_text_2", 0xFF505050)
                .putInt("pref_color_tile_4", 0xFF000000).putInt("pref_color_text_4", 0xFFFFFFFF).commit();
        GameDriver driver = PlayTest.startWith(new int[][] {{2, 4, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});

        int darkened = ScreenConfig.textColors.get(2).a();
        // The low byte falling below 0x50 shows the text was darkened beyond the theme's own
        // colour.
        assertTrue((darkened & 0xFF) < 0x50);
        assertEquals(0xFF505050, ScreenConfig.defaultTextColors.get(2).a()); // the theme's own colour stays
        assertEquals(0xFFFFFFFF, ScreenConfig.textColors.get(4).a()); // lighter than its tile: kept
        assertTrue(tile(driver, 2).d0 instanceof PatternProgram);
        // The contrast table must be a separate object, or changing it would overwrite the theme's
        // own colours.
        assertFalse(ScreenConfig.textColors == ScreenConfig.defaultTextColors);
    }
}
