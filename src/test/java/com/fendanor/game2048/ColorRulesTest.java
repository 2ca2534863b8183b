/*
 * Robolectric tests that work on the application's default shared preferences. They write with
 * commit, so a value is on hand before the next step reads it. They check ColorDialogPreference's
 * parsing and formatting, the eight-digit HexPatterns pattern, the fallback of an unset text
 * colour to pref_color_font, and the keys ThemeStorage.saveCustomTheme writes.
 */
package com.fendanor.game2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseIntArray;

import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.fendanor.game2048.dialogs.preference.ColorDialogPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.game.theme.ThemePalettes;
import patterns.HexPatterns;
import storage.ThemeStorage;

/** The rules the colour settings rest on: hex text, the text-colour fallback, the custom slot's keys. */
@RunWith(RobolectricTestRunner.class)
public class ColorRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    /**
     * A preference reads and writes shared preferences only once it belongs to a
     * PreferenceManager's hierarchy. Adding it to a screen from such a manager gives it that. With
     * no default value, attaching stores nothing for the key.
     */
    private ColorDialogPreference attached(String key) {
        PreferenceManager manager = new PreferenceManager(context);
        PreferenceScreen screen = manager.createPreferenceScreen(context);
        ColorDialogPreference preference = new ColorDialogPreference(context);
        preference.setKey(key);
        screen.addPreference(preference);
        return preference;
    }

    @Test
    public void hexTextParsesOrThrows() {
        // convertToColorInt needs no attachment, since it only strips the '#', checks the digits
        // and parses. "#abcdef" has six digits, so it comes back opaque as 0xFFABCDEF.
        ColorDialogPreference preference = new ColorDialogPreference(context);
        assertEquals(0x80112233, preference.convertToColorInt("#80112233"));
        assertEquals(0xFFABCDEF, preference.convertToColorInt("#abcdef"));
        assertEquals(0x80112233, preference.convertToColorInt("80112233"));
        // Each string fails the six-or-eight hex digit check, for the empty text, a bare '#', five
        // or seven digits, a G, a minus sign or a colour name. The loop fails the test if any one
        // of them parses.
        for (String bad : new String[]{"", "#", "#12345", "#1234567", "#GG112233", "#-1234567", "red"}) {
            try {
                preference.convertToColorInt(bad);
                fail(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
        // convertToRGB masks off the alpha byte, so 0x80112233 keeps only 112233. Neither format
        // adds a '#'.
        assertEquals("80112233", preference.convertToARGB(0x80112233));
        assertEquals("112233", preference.convertToRGB(0x80112233));

        // The pattern accepts mixed case, but the '#' and exactly eight digits are both required.
        assertTrue(HexPatterns.COLOR_8_HEX_WITH_HASHTAG_PATTERN.matcher("#80aBcDeF").matches());
        assertFalse(HexPatterns.COLOR_8_HEX_WITH_HASHTAG_PATTERN.matcher("#123456").matches());
        assertFalse(HexPatterns.COLOR_8_HEX_WITH_HASHTAG_PATTERN.matcher("80112233").matches());
    }

    @Test
    public void textColourWithoutValueFollowsTheFontColour() {
        // commit writes synchronously, so the preference attached next already sees 0xFF123456 as
        // the font colour.
        prefs.edit().putInt("pref_color_font", 0xFF123456).commit();
        ColorDialogPreference text = attached("pref_color_text_8");
        assertEquals(0xFF123456, text.getColor());
        // Reading the fallback stores nothing, and the text key stays absent until a colour is
        // persisted.
        assertFalse(prefs.contains("pref_color_text_8"));

        // Once onColorChanged persists a value, it takes precedence over the fallback, so the raw
        // prefs and getColor both give 0xFF654321.
        text.onColorChanged(0xFF654321);
        assertEquals(0xFF654321, prefs.getInt("pref_color_text_8", 0));
        assertEquals(0xFF654321, text.getColor());
    }

    @Test
    public void saveCustomThemeWritesTheKeysSettingsUtilsReads() {
        // The CLASSIC palette serves as input, and every assertion compares a stored key with the
        // same config object rather than with literal colours.
        ThemePalettes.ThemeConfig classic = ThemePalettes.themeFor(ThemePalettes.GameTheme.CLASSIC);
        ThemeStorage.INSTANCE.saveCustomTheme(context, classic, "Classic");

        // SettingsUtils.loadColors: background, font, title, score, adding, field, empty tile.
        String[] keys = {"background", "font", "font_title", "font_score", "font_adding", "field", "empty_tile"};
        int[] colours = {classic.backgroundColor, classic.fontColor, classic.titleFontColor, classic.scoreFontColor,
                classic.addingFontColor, classic.fieldColor, classic.emptyTileColor};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], colours[i], prefs.getInt("pref_color_" + keys[i], 0));
        }
        // value doubles from 2 to 131072, so seventeen tile values are checked, each with both a
        // tile key and a text key.
        for (int value = 2; value <= 131072; value *= 2) {
            assertEquals(classic.tileValueColors.get(value), prefs.getInt("pref_color_tile_" + value, 0));
            assertEquals(classic.textColorTable.get(value), prefs.getInt("pref_color_text_" + value, 0));
        }
        assertEquals("Classic", prefs.getString("pref_theme_name", null));
    }
}
