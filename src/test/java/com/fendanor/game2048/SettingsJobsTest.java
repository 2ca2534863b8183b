/*
 * Runs the settings jobs end to end. Each test opens SettingsDriver from the game's menu and uses
 * the root or Colours screen as a user would. It then checks the stored preferences, the static
 * ScreenConfig values, and the tile colours the game shows once backToGame hands the result over.
 * Expected colours come from ThemePalettes rather than fixed numbers. Import text is made by
 * serialising a GameColorTheme to JSON and passing it through p_2.l. Export is checked both as a
 * written document and as shared text, and the two must match.
 */
package com.fendanor.game2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.p_2;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import ads.GameResources;
import app.game.ScreenConfig;
import app.game.theme.ThemePalettes;
import app.game.theme.ThemePalettes.GameTheme;
import com.fendanor.game2048.helpers.GameColorTheme;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The settings jobs as a user runs them from the game's menu, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * The store the settings screen writes; tests read it directly to see what a job saved.
     */
    private final SharedPreferences prefs = GameDriver.prefs();

    /**
     * The colour a built-in palette gives the tile of a number, such as the 2 tile of CYBERPUNK.
     */
    private static int tileColour(GameTheme theme, int number) {
        return ThemePalettes.themeFor(theme).tileValueColors.get(number);
    }

    private static String themeText(String themeMod) {
        // As the import checks show, the first number is stored as the background colour, the
        // first map as tile colours and the second map as text colours. themeMod is stored as the
        // theme the palette derives from.
        GameColorTheme theme = new GameColorTheme("2.2.0", "Mine", 1, 2, 3, 4, 5, 6, 7,
                Map.of(2, 0xFF0000FF), Map.of(2, 0xFFFF0000), themeMod);
        return p_2.l(Json.Default.encodeToString(GameColorTheme.Companion.serializer(), theme));
    }

    /** Opens the pasted-text import and presses Import with this text. */
    private static Dialog importText(SettingsDriver settings, String text) {
        // In the import dialog the neutral button chooses pasted text; the positive button chooses
        // a file.
        settings.tap("pref_import_theme");
        SettingsDriver.press(DialogInterface.BUTTON_NEUTRAL);
        Dialog dialog = SettingsDriver.dialog();
        ((TextView) dialog.findViewById(R.id.themeEditText)).setText(text);
        // button1 is the text dialog's positive button. The dialog is returned so the caller can
        // see whether it stayed open.
        dialog.findViewById(android.R.id.button1).performClick();
        return dialog;
    }

    @Test
    public void soundSwitchedInTheSettingsReachesTheRunningGame() {
        SettingsDriver settings = new SettingsDriver();
        // At the start the game has not loaded its sounds.
        assertFalse(GameResources.soundsLoaded);
        settings.tap("pref_sound");
        settings.backToGame();
        settings.game.runUntil(() -> GameResources.soundsLoaded); // a result with no flag still reloads
    }

    @Test
    public void themeListSectionsSwitchesAndTheirReportToTheGame() {
        SettingsDriver settings = new SettingsDriver().colours();
        PreferenceFragmentCompat colours = settings.screen();
        assertTrue(colours.findPreference("pref_theme_tiles").isVisible()); // CUSTOM at first
        assertFalse(colours.findPreference("pref_edit_theme").isVisible());

        // Choosing a built-in theme hides the custom tile colours and shows the edit entry.
        settings.theme("CLASSIC");
        assertFalse(colours.findPreference("pref_theme_tiles").isVisible());
        assertTrue(colours.findPreference("pref_edit_theme").isVisible());
        SwitchPreferenceCompat colourBlind = colours.findPreference("pref_colorblind");
        SwitchPreferenceCompat stroke = colours.findPreference("pref_stroke");
        assertTrue(colourBlind.isEnabled()); // CLASSIC has a colour-blind mode but no stroke mode
        assertFalse(stroke.isEnabled());
        // The icon follows the switch: one drawable while it is off, another after the tap turns
        // it on.
        assertEquals(R.drawable.ic_baseline_visibility_24, shadowOf(colourBlind.getIcon()).getCreatedFromResId());
        settings.tap("pref_colorblind");
        assertEquals(R.drawable.ic_outline_remove_red_eye_24, shadowOf(colourBlind.getIcon()).getCreatedFromResId());

        // CYBERPUNK offers a stroke mode, so its switch becomes enabled.
        settings.theme("CYBERPUNK");
        assertTrue(stroke.isEnabled());
        settings.tap("pref_stroke");
        assertEquals(R.drawable.ic_baseline_pin_24, shadowOf(stroke.getIcon()).getCreatedFromResId());
        // Every change so far is recorded as a flag in the same result intent.
        Intent result = shadowOf(settings.activity).getResultIntent();
        for (String flag : new String[]{"ACTION_CHANGE_COLOR", "ACTION_UPDATE_COLORBLIND", "ACTION_UPDATE_STROKE"}) {
            assertTrue(flag, result.getBooleanExtra(flag, false));
        }

        settings.backToGame();
        assertEquals(GameTheme.CYBERPUNK, ScreenConfig.currentTheme);
        assertTrue(ScreenConfig.colorBlindEnabled && ScreenConfig.strokeEnabled);
        // The running game's tiles now take the CYBERPUNK palette.
        assertEquals(tileColour(GameTheme.CYBERPUNK, 2), settings.tileColour(2));
        assertEquals(tileColour(GameTheme.CYBERPUNK, 4), settings.tileColour(4));
    }

    @Test
    public void colourDialogPicksByHexTextOrPickerAndSavesToTheGame() {
        SettingsDriver settings = new SettingsDriver().colours();
        // The colour stored before the dialog. The old panel shows it and keeps showing it while
        // the new panel changes.
        int before = prefs.getInt("pref_color_tile_2", 0);
        settings.tap("pref_color_tile_2");
        Dialog dialog = SettingsDriver.dialog();
        TextView hex = dialog.findViewById(R.id.hex_val);
        TextInputLayout hexInput = dialog.findViewById(R.id.hex_val_text_input);
        View oldPanel = dialog.findViewById(R.id.old_color_panel), newPanel = dialog.findViewById(R.id.new_color_panel);
        assertEquals(before, SettingsDriver.panelColour(oldPanel));

        // "#12" is too short to be a colour and sets an error. A full #AARRGGBB value clears the
        // error and fills the new panel.
        hex.setText("#12");
        hex.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Wrong colour", hexInput.getError().toString());
        hex.setText("#FF123456");
        hex.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNull(hexInput.getError());
        assertEquals(0xFF123456, SettingsDriver.panelColour(newPanel));

        View picker = dialog.findViewById(R.id.color_picker_view);
        long now = SystemClock.uptimeMillis();
        float x = picker.getWidth() / 4f; // in the saturation-value square: dragged below it, black
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, picker.getHeight() / 4f, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, 5000, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5000, 0));
        assertEquals("#FF000000", hex.getText().toString());
        assertEquals(0xFF000000, SettingsDriver.panelColour(newPanel));
        assertEquals(before, SettingsDriver.panelColour(oldPanel));

        // Clicking the new panel confirms the choice: the dialog closes and the colour is saved at
        // once, before Back.
        newPanel.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0xFF000000, prefs.getInt("pref_color_tile_2", 0));
        settings.backToGame();
        assertEquals(0xFF000000, settings.tileColour(2));
    }

    @Test
    public void editThemeCopiesTheBuiltInPaletteIntoCustom() {
        SettingsDriver settings = new SettingsDriver().colours();
        settings.theme("RELAXING");
        settings.tap("pref_edit_theme");
        // Confirming copies RELAXING into the custom theme and stores CUSTOM as the choice, with
        // RELAXING kept as the theme mod.
        SettingsDriver.press(DialogInterface.BUTTON_POSITIVE);

        assertEquals("CUSTOM", prefs.getString("pref_game_theme", null));
        assertEquals("RELAXING", prefs.getString("pref_theme_mod", null));
        assertEquals("Relaxing", prefs.getString("pref_theme_name", null));
        assertTrue(settings.screen().findPreference("pref_theme_tiles").isVisible());
        assertEquals(tileColour(GameTheme.RELAXING, 2), prefs.getInt("pref_color_tile_2", 0));
        settings.backToGame();
        // The game reports RELAXING, the theme the copy derives from, while the stored choice is
        // CUSTOM.
        assertEquals(GameTheme.RELAXING, ScreenConfig.currentTheme);
        assertEquals(tileColour(GameTheme.RELAXING, 2), settings.tileColour(2));
    }

    @Test
    public void exportSavesToADocumentOrSharesTheSameText() throws Exception {
        SettingsDriver settings = new SettingsDriver().colours();
        // The theme name becomes the suggested title of the document.
        prefs.edit().putString("pref_theme_name", "Mine").commit();
        settings.tap("pref_share_theme");
        // In the export dialog the positive button saves to a document; the neutral button shares
        // text.
        SettingsDriver.press(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity shadow = shadowOf(settings.activity);
        Intent create = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("Mine", create.getStringExtra(Intent.EXTRA_TITLE));
        // Returning this file's URI as the picker's result lets the written text be read back from
        // disk.
        File file = File.createTempFile("theme", ".txt");
        shadow.receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Instead of checking at once, the test waits with runUntil until the snackbar is shown.
        settings.game.runUntil(() -> settings.snackbar() != null);
        assertEquals("Saved successfully", settings.snackbar());
        String saved = new String(Files.readAllBytes(file.toPath()));
        // The saved JSON carries the theme name.
        assertTrue(saved.contains("\"themeName\":\"Mine\""));

        settings.tap("pref_share_theme");
        SettingsDriver.press(DialogInterface.BUTTON_NEUTRAL);
        // The started activities are the app's, in no fixed order: the document picker and the
        // game's own start of this screen are passed over.
        Intent[] found = new Intent[1];
        // Each poll drains the started activities until a chooser turns up. found is an array so
        // the lambda can set it.
        settings.game.runUntil(() -> {
            for (Intent next; found[0] == null && (next = shadow.getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_CHOOSER.equals(next.getAction())) found[0] = next;
            }
            return found[0] != null;
        });
        Intent chooser = found[0];
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text equals the saved document, so both exports produce the same text.
        assertEquals(saved, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void importFromAFileSavesThePaletteAndSelectsCustom() throws Exception {
        SettingsDriver settings = new SettingsDriver().colours();
        // CLASSIC is chosen first, so the switch to CUSTOM after the import can be seen.
        settings.theme("CLASSIC");
        File file = File.createTempFile("theme", ".txt");
        // The file holds a theme derived from NIGHT; the picker's result points to it.
        Files.write(file.toPath(), themeText("NIGHT").getBytes());
        settings.tap("pref_import_theme");
        SettingsDriver.press(DialogInterface.BUTTON_POSITIVE);
        Intent pick = shadowOf(settings.activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("text/plain", pick.getType());
        shadowOf(settings.activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settings.game.runUntil(() -> settings.snackbar() != null);
        settings.game.run(100); // the screen is rebuilt on the main thread

        assertEquals("Imported successfully", settings.snackbar());
        assertEquals("CUSTOM", prefs.getString("pref_game_theme", null));
        assertEquals("NIGHT", prefs.getString("pref_theme_mod", null));
        assertEquals("Mine", prefs.getString("pref_theme_name", null));
        // The number 1 from themeText is stored unchanged as the background.
        assertEquals(1, prefs.getInt("pref_color_background", 0));
        assertEquals(0xFF0000FF, prefs.getInt("pref_color_tile_2", 0));
        assertEquals(0xFFFF0000, prefs.getInt("pref_color_text_2", 0));
        assertTrue(settings.screen().findPreference("pref_theme_tiles").isVisible());
    }

    @Test
    public void importRejectsEmptyTextBadTextAndAThemeTheDeviceCannotShow() {
        SettingsDriver settings = new SettingsDriver().colours();
        settings.theme("CLASSIC");
        // Text of only spaces counts as empty: the dialog stays open and shows an error instead of
        // importing.
        Dialog dialog = importText(settings, "  ");
        assertTrue(dialog.isShowing());
        assertEquals("Paste the theme text first", ((TextInputLayout) dialog.findViewById(R.id.themeInputLayout)).getError().toString());
        dialog.dismiss();

        assertFalse(ScreenConfig.highPrecision); // no high float precision here: COLORFUL cannot show
        // The first text is cut-off JSON. The second is well formed but derives from COLORFUL.
        // Each closes the dialog and shows an Error snackbar, and the stored CLASSIC choice and
        // its colours stay as they were.
        for (String bad : new String[]{"{\"themeName\":", themeText("COLORFUL")}) {
            // Waits until the last snackbar is gone, so the next check sees the new one and not
            // the old.
            settings.game.runUntil(() -> settings.snackbar() == null);
            assertFalse(importText(settings, bad).isShowing());
            settings.game.runUntil(() -> settings.snackbar() != null);
            assertEquals("Error", settings.snackbar());
            assertEquals("CLASSIC", prefs.getString("pref_game_theme", null));
            // The tile colour stored for CLASSIC equals ORIGINAL's palette entry, and the failed
            // import leaves it unchanged.
            assertEquals(tileColour(GameTheme.ORIGINAL, 2), prefs.getInt("pref_color_tile_2", 0));
        }
    }

    @Test
    public void aResultWithoutATrueFlagReloadsTheSettingsButDoesNotRetheme() {
        SettingsDriver settings = new SettingsDriver();
        // The tile colour before any change, kept to show that the board is not rethemed.
        int before = settings.tileColour(2);
        prefs.edit().putString("pref_game_theme", "CLASSIC").commit();
        // A result intent whose only flag is false.
        Intent noFlag = new Intent("settings_updated").putExtra("ACTION_CHANGE_COLOR", false);
        shadowOf(settings.game.game).receiveResult(settings.intent, Activity.RESULT_OK, noFlag);
        // The settings are reloaded anyway: the stored CLASSIC reaches ScreenConfig, but the tiles
        // keep their colour.
        assertEquals(GameTheme.CLASSIC, ScreenConfig.currentTheme);
        assertEquals(before, settings.tileColour(2));

        // putExtra adds a true stroke flag to the same intent. That makes the game retheme, so the
        // 2 tile takes CLASSIC's palette colour.
        shadowOf(settings.game.game).receiveResult(settings.intent, Activity.RESULT_OK, noFlag.putExtra("ACTION_UPDATE_STROKE", true));
        assertEquals(tileColour(GameTheme.CLASSIC, 2), settings.tileColour(2));
    }
}
