/*
 * Reads the game's stored settings from the default shared preferences into static fields of
 * ScreenConfig, then applies them to sounds and colors. loadSettings is the entry point: it reads
 * the toggles, volume, swipe threshold, animation durations, undo count and theme names, then
 * hands the same preferences to applyTheme. applyTheme either builds a custom palette from
 * preferences (loadColors, then loadTileColors and loadTextColors) or copies a built-in
 * ThemePalettes theme, and then derives the pressed, light, dark and muted colors.
 * updateSoundState loads or releases clips according to ScreenConfig.soundOn, and applySoundVolume
 * pushes the volume to each loaded clip. All state is shared through static fields of ScreenConfig
 * and GameResources.
 */
package app.game;

import ads.GameResources;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.SparseIntArray;

import androidx.core.graphics.ColorUtils;
import androidx.preference.PreferenceManager;

import app.game.theme.ThemePalettes;

import androidx.lifecycle.LifecycleOwnerKt;

import audio.SoundClip;

import com.fendanor.game2048.Game;
import com.fendanor.game2048.R;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import graphics.RgbColor;

/**
 * Holds only static methods and no state of its own; every result is written into ScreenConfig or
 * GameResources, or returned as a new map.
 */
public final class SettingsUtils {

    /**
     * Sound on with clips loaded only reapplies the volume. Sound on without clips starts
     * GameResources.initSounds on the IO dispatcher and returns before loading ends. Sound off
     * releases any loaded clips and clears every reference to them.
     */
    public static final void updateSoundState() {
        if (ScreenConfig.soundOn) {
            if (GameResources.soundsLoaded) {
                applySoundVolume();
            } else {
                // The coroutine runs in the lifecycle scope of the Game instance, so it is
                // cancelled with that lifecycle and never blocks the calling thread.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(Game.Companion.getInstance()),
                        Dispatchers.getIO(),
                        CoroutineStart.DEFAULT,
                        (scope, continuation) -> {
                            GameResources.initSounds();
                            return Unit.INSTANCE;
                        }
                );
            }
        } else if (GameResources.soundsLoaded) {
            // An Exception from any release ends the loop and is swallowed, and the resets below
            // still run. Any other Throwable resets the same fields before it is rethrown, so
            // soundsLoaded is false whichever way this branch exits.
            try {
                SoundClip[] sounds = GameResources.sounds;
                if (sounds != null) {
                    SoundClip[] soundClipArr = sounds;
                    int length = soundClipArr.length;
                    for (int i = 0; i < length; i++) {
                        soundClipArr[i].release();
                    }
                }
            } catch (Exception unused) {
            } catch (Throwable th) {
                GameResources.firstSound = null;
                GameResources.secondSound = null;
                GameResources.thirdSound = null;
                GameResources.fourthSound = null;
                GameResources.sounds = null;
                GameResources.soundsLoaded = false;
                throw th;
            }
            // Clearing soundsLoaded means the next call with sound on goes back through initSounds
            // instead of reusing released clips.
            GameResources.firstSound = null;
            GameResources.secondSound = null;
            GameResources.thirdSound = null;
            GameResources.fourthSound = null;
            GameResources.sounds = null;
            GameResources.soundsLoaded = false;
        }
    }

    /**
     * Returns a new map with one entry for each tile value from 2 to 131072, seventeen powers of
     * two in all. applyTheme passes it to ThemePalettes.fillColorMap together with
     * ScreenConfig.defaultTextColors.
     */
    public static final SparseIntArray loadTextColors(SharedPreferences spref) {
        SparseIntArray textColorMap = new SparseIntArray();
        Game.Companion companion = Game.Companion;
        // Key for tile 2, read at the innermost level; its fallback is ScreenConfig.fontColor,
        // like every other level.
        String textDefKey = companion.getContext().getString(R.string.pref_color_text_2);
        // This is evaluated innermost first, so tile value 2 is read first and 131072 last. Each
        // level stores one color in textColorMap and returns the preference key read at the next
        // level up. Every missing key falls back to ScreenConfig.fontColor, so loadColors must have
        // set it before this runs.
        textColorMap.put(131072,
                spref.getInt(ResourceHelper.putAndLoadString(textColorMap, 65536,
                spref.getInt(ResourceHelper.putAndLoadString(textColorMap, 32768,
                spref.getInt(ResourceHelper.putAndLoadString(textColorMap, 16384,
                spref.getInt(ResourceHelper.putAndLoadString(textColorMap, 8192,
                spref.getInt(ResourceHelper.putAndLoadString(textColorMap, 4096,
                spref.getInt(ResourceHelper.putAndLoadString(textColorMap, 2048,
                spref.getInt(ResourceHelper.putAndLoadString(textColorMap, 1024,
                spref.getInt(ResourceHelper.putAndLoadString(textColorMap, 512,
                spref.getInt(ResourceHelper.putAndLoadString(textColorMap, 256,
                spref.getInt(ResourceHelper.putAndLoadString(textColorMap, 128,
                spref.getInt(ResourceHelper.putAndLoadString(textColorMap, 64,
                spref.getInt(ResourceHelper.putAndLoadString(textColorMap, 32,
                spref.getInt(ResourceHelper.putAndLoadString(textColorMap, 16,
                spref.getInt(ResourceHelper.putAndLoadString(textColorMap, 8,
                spref.getInt(ResourceHelper.putAndLoadString(textColorMap, 4,
                spref.getInt(ResourceHelper.putAndLoadString(textColorMap, 2,
                spref.getInt(textDefKey, ScreenConfig.fontColor), companion,
                R.string.pref_color_text_4), ScreenConfig.fontColor), companion,
                R.string.pref_color_text_8), ScreenConfig.fontColor), companion,
                R.string.pref_color_text_16), ScreenConfig.fontColor), companion,
                R.string.pref_color_text_32), ScreenConfig.fontColor), companion,
                R.string.pref_color_text_64), ScreenConfig.fontColor), companion,
                R.string.pref_color_text_128), ScreenConfig.fontColor), companion,
                R.string.pref_color_text_256), ScreenConfig.fontColor), companion,
                R.string.pref_color_text_512), ScreenConfig.fontColor), companion,
                R.string.pref_color_text_1024), ScreenConfig.fontColor), companion,
                R.string.pref_color_text_2048), ScreenConfig.fontColor), companion,
                R.string.pref_color_text_4096), ScreenConfig.fontColor), companion,
                R.string.pref_color_text_8192), ScreenConfig.fontColor), companion,
                R.string.pref_color_text_16384), ScreenConfig.fontColor), companion,
                R.string.pref_color_text_32768), ScreenConfig.fontColor), companion,
                R.string.pref_color_text_65536), ScreenConfig.fontColor), companion,
                R.string.pref_color_text_131072), ScreenConfig.fontColor));
        return textColorMap;
    }

    /**
     * With no theme name stored, this first switches to a custom theme based on ORIGINAL and saves
     * "CUSTOM" under pref_game_theme, and in one case migrates stored colors. It then fills
     * ScreenConfig either from preferences or from a built-in palette, and finally derives the
     * colors that depend on the background, font and field colors. The preferences argument is
     * used only in the custom branch, and null falls back to the default preferences.
     */
    public static final void applyTheme(SharedPreferences preferences) {
        Context context = Game.Companion.getContext();
        ThemePalettes.GameTheme originalTheme = ThemePalettes.GameTheme.ORIGINAL;
        boolean firstLaunch = false;
        if (ScreenConfig.gameThemeName == null) {
            ScreenConfig.instance.setTheme(originalTheme, "CUSTOM");
            try {
                // getPackageInfo is queried twice, once for each time. If the package is not
                // found, the exception is printed and firstLaunch stays false, so only the plain
                // "CUSTOM" write in the else branch runs.
                firstLaunch = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime != context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Install and update times differ: carry the stored colors over into the custom theme
            if (firstLaunch) {
                // The ScreenConfig fields set in this block take effect at once, but in the custom
                // branch below loadColors overwrites fieldColor, emptyTileColor and fontColor from
                // preferences again.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(context.getString(R.string.pref_game_theme), "CUSTOM");
                // The ORIGINAL palette is the reference the stored colors are compared against,
                // and its textColorTable supplies the text keys to rewrite.
                ThemePalettes.ThemeConfig themeConfig = ThemePalettes.themeFor(originalTheme);
                ScreenConfig.fieldColor = prefs.getInt(context.getString(R.string.pref_color_field), context.getResources().getInteger(R.integer.COLOR_FIELD));
                ScreenConfig.emptyTileColor = prefs.getInt(context.getString(R.string.pref_color_empty_tile), context.getResources().getInteger(R.integer.COLOR_EMPTY_TILE));
                Integer it = null;
                // Stored field and empty-tile colors equal to the original theme's fieldColor and
                // emptyTileColor leave the empty tile untouched. Any other pair gets the empty-tile
                // color at alpha 49 composited over the field color. For example, white over
                // opaque black gives 0xFF313131.
                if (!(ScreenConfig.fieldColor == themeConfig.fieldColor && ScreenConfig.emptyTileColor == themeConfig.emptyTileColor)) {
                    it = Integer.valueOf(ColorUtils.compositeColors(ColorUtils.setAlphaComponent(ScreenConfig.emptyTileColor, 49), ScreenConfig.fieldColor));
                }
                Integer newEmptyTileColor = it;
                if (newEmptyTileColor != null) {
                    editor.putInt(context.getString(R.string.pref_color_empty_tile), newEmptyTileColor.intValue());
                }
                // fontColor and the tile-2 color are read from their stored values, with the
                // R.integer resources as defaults.
                ScreenConfig.fontColor = prefs.getInt(context.getString(R.string.pref_color_font), context.getResources().getInteger(R.integer.COLOR_FONT));
                int newTileColor = prefs.getInt(context.getString(R.string.pref_color_tile_2), context.getResources().getInteger(R.integer.COLOR_TILE_2));
                Integer newTextColor = null;
                // Only a font color that differs from the tile-2 color is migrated. For example,
                // fontColor 0xFF000000 with tile-2 color 0xFFFFFFFF writes 0xFF000000 under every
                // text key, while equal colors leave the text preferences untouched.
                if (ScreenConfig.fontColor != newTileColor) {
                    newTextColor = Integer.valueOf(ScreenConfig.fontColor);
                }
                if (newTextColor != null) {
                    SparseIntArray textColors = themeConfig.textColorTable;
                    int textColorsSize = textColors.size();
                    if (textColorsSize > 0) {
                        int i = 0;
                        // A do-while over indices 0 to size-1; it runs only when the table is
                        // non-empty, which the check above guarantees.
                        while (true) {
                            int i2 = i + 1;
                            int key = textColors.keyAt(i);
                            textColors.valueAt(i);
                            // The key name is built by concatenation, not from R.string, so
                            // loadTextColors sees these values only if its pref_color_text_*
                            // resources resolve to the same names for the same tile keys.
                            editor.putInt("pref_color_text_" + key, newTextColor.intValue());
                            if (i2 >= textColorsSize) {
                                break;
                            }
                            i = i2;
                        }
                    }
                }
                // apply updates the in-memory preferences immediately and writes to disk in the
                // background, so later reads through the same default preferences object already
                // see these edits.
                editor.apply();
            } else {
                SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor2.putString(context.getString(R.string.pref_game_theme), "CUSTOM");
                editor2.apply();
            }
        }
        // The custom path reads every color from preferences. Any other name must match a
        // ThemePalettes.GameTheme constant.
        if ("CUSTOM".equals(ScreenConfig.gameThemeName)) {
            if (preferences == null) preferences = PreferenceManager.getDefaultSharedPreferences(Game.Companion.getContext());
            // This must run before loadTextColors, whose defaults come from ScreenConfig.fontColor
            // as set here.
            loadColors(preferences);
            // Tile colors default to per-tile R.integer resources, so unlike the text colors they
            // do not depend on loadColors having run.
            SparseIntArray tileColorMap = loadTileColors(preferences);
            ThemePalettes.fillColorMap(ScreenConfig.tileColors, tileColorMap);
            SparseIntArray textColorMap = loadTextColors(preferences);
            ThemePalettes.fillColorMap(ScreenConfig.defaultTextColors, textColorMap);
            ScreenConfig.instance.setTextColors(ScreenConfig.defaultTextColors);
        } else {
            // valueOf throws IllegalArgumentException when the stored name matches no GameTheme
            // constant.
            ThemePalettes.ThemeConfig themeConfig2 = ThemePalettes.themeFor(ThemePalettes.GameTheme.valueOf(ScreenConfig.gameThemeName));
            ScreenConfig.backgroundColor = themeConfig2.backgroundColor;
            ScreenConfig.fontColor = themeConfig2.fontColor;
            ScreenConfig.titleFontColor = themeConfig2.titleFontColor;
            ScreenConfig.scoreFontColor = themeConfig2.scoreFontColor;
            ScreenConfig.addingFontColor = themeConfig2.addingFontColor;
            ScreenConfig.fieldColor = themeConfig2.fieldColor;
            ScreenConfig.emptyTileColor = themeConfig2.emptyTileColor;
            // The tables are cloned, so later changes to ScreenConfig's tables leave the built-in
            // palette unchanged.
            ScreenConfig.tileColors = themeConfig2.tileColors.clone();
            ScreenConfig.defaultTextColors = themeConfig2.textColors.clone();
            ScreenConfig.instance.setTextColors(ScreenConfig.defaultTextColors);
        }
        // Converted once here into float components for the renderers that read backgroundRgb.
        ScreenConfig.backgroundRgb = intToColor(ScreenConfig.backgroundColor);
        ScreenConfig.pressedFontColor = ColorUtils.compositeColors(ColorUtils.calculateLuminance(ScreenConfig.fontColor) < 0.4d ? 1392508927 : 520093696, ScreenConfig.fontColor);
        ScreenConfig.pressedFieldColor = ColorUtils.compositeColors(ColorUtils.calculateLuminance(ScreenConfig.fieldColor) < 0.4d ? 1392508927 : 520093696, ScreenConfig.fieldColor);
        // Unlike the pressed colors, the light and dark field colors ignore luminance: light
        // always uses the first overlay and dark always uses the second.
        ScreenConfig.lightFieldColor = ColorUtils.compositeColors(1392508927, ScreenConfig.fieldColor);
        ScreenConfig.darkFieldColor = ColorUtils.compositeColors(520093696, ScreenConfig.fieldColor);
        // Keeps the background's hue and saturation and sets its value to 0.5, so pure red becomes
        // a half-bright red whatever the brightness of the original.
        float[] hsv = new float[3];
        Color.colorToHSV(ScreenConfig.backgroundColor, hsv);
        hsv[2] = 0.5f;
        ScreenConfig.mutedBackgroundRgb = intToColor(Color.HSVToColor(hsv));
    }

    /**
     * Needs Game.Companion's context to be available, and must run before any code reads the
     * ScreenConfig fields it sets. It ends by calling applyTheme, so the theme colors are current
     * when it returns.
     */
    public static final void loadSettings() {
        SharedPreferences spref = PreferenceManager.getDefaultSharedPreferences(Game.Companion.getContext());
        // These fields take their values from the preferences they are named for. soundOn
        // holds pref_sound and is the switch updateSoundState reads.
        ScreenConfig.soundOn = spref.getBoolean(Game.Companion.getContext().getString(R.string.pref_sound), false);
        ScreenConfig.colorBlindEnabled = spref.getBoolean(Game.Companion.getContext().getString(R.string.pref_colorblind), false);
        ScreenConfig.strokeEnabled = spref.getBoolean(Game.Companion.getContext().getString(R.string.pref_stroke), false);
        // soundVolume holds the 0–100 volume setting, 50 by default, which applySoundVolume
        // turns into 0.5.
        ScreenConfig.soundVolume = spref.getInt(Game.Companion.getContext().getString(R.string.pref_sound_volume), 50);
        // A larger swipe setting gives a smaller threshold: the default 75 gives 210 - 150 = 60,
        // 100 gives 10, and 0 gives 210.
        ScreenConfig.swipeThreshold = 210 - (spref.getInt(Game.Companion.getContext().getString(R.string.pref_swipe), 75) * 2);
        String speedStr = spref.getString(Game.Companion.getContext().getString(R.string.pref_speed), "1");
        // parseFloat throws NumberFormatException for non-numeric text. The default "1" gives 0.16
        // with mergeDuration 0.08, and "2" gives 0.08 and 0.04.
        ScreenConfig.moveDuration = 0.16f / Float.parseFloat(speedStr);
        ScreenConfig.mergeDuration = ScreenConfig.moveDuration * 0.5f;
        // Defaults to 2 when the preference has never been stored.
        ScreenConfig.undoMoves = spref.getInt(Game.Companion.getContext().getString(R.string.pref_undo_moves), 2);
        // A stored name that matches no GameTheme constant makes valueOf on the next line throw
        // IllegalArgumentException; a null result falls back to ORIGINAL.
        String themeModName = spref.getString(Game.Companion.getContext().getString(R.string.pref_theme_mod), ThemePalettes.GameTheme.ORIGINAL.name());
        // The second argument is the stored game theme name, which is null when it has never been
        // saved.
        ScreenConfig.instance.setTheme(ThemePalettes.GameTheme.valueOf(themeModName != null ? themeModName : ThemePalettes.GameTheme.ORIGINAL.name()), spref.getString(Game.Companion.getContext().getString(R.string.pref_game_theme), null));
        applyTheme(spref);
    }

    /**
     * Scales the 0–100 setting to 0–1, so 30 becomes 0.3, and stores that level on every loaded
     * clip. Nothing happens when GameResources.sounds is null.
     */
    public static final void applySoundVolume() {
        float vol = ScreenConfig.soundVolume / 100.0f;
        SoundClip[] sounds = GameResources.sounds;
        if (sounds != null) {
            for (SoundClip soundClip : sounds) {
                soundClip.prepare();
                soundClip.prepare();
                soundClip.leftVolume = vol;
                soundClip.rightVolume = vol;
                // Only a clip with a non-zero streamId has its live stream changed; the others
                // just keep the new levels for later use. The level actually applied is the bank's
                // masterVolume times the clip volume, so master 0.5 with volume 0.3 plays at 0.15
                // on each side.
                if (soundClip.streamId != 0) {
                    soundClip.prepare();
                    float leftVolume = soundClip.bank.masterVolume * soundClip.leftVolume;
                    float rightVolume = soundClip.bank.masterVolume * soundClip.rightVolume;
                    soundClip.player().setVolume(soundClip.streamId, leftVolume, rightVolume);
                }
            }
        }
    }

    /**
     * Uses the same innermost-first nesting as loadTextColors and returns a new map with seventeen
     * entries, from tile 2 up to 131072. Each value is the stored pref_color_tile_* color, or the
     * matching R.integer.COLOR_TILE_* resource when nothing is stored.
     */
    public static final SparseIntArray loadTileColors(SharedPreferences prefs) {
        SparseIntArray tileColorMap = new SparseIntArray();
        Game.Companion companion = Game.Companion;
        // Key for tile 2, read at the innermost level before any other tile.
        String tileDefKey = companion.getContext().getString(R.string.pref_color_tile_2);
        tileColorMap.put(131072,
                PreferenceUtils.getIntPreference(companion, R.integer.COLOR_TILE_131072, prefs,
                ResourceHelper.putAndLoadString(tileColorMap, 65536,
                PreferenceUtils.getIntPreference(companion, R.integer.COLOR_TILE_65536, prefs,
                ResourceHelper.putAndLoadString(tileColorMap, 32768,
                PreferenceUtils.getIntPreference(companion, R.integer.COLOR_TILE_32768, prefs,
                ResourceHelper.putAndLoadString(tileColorMap, 16384,
                PreferenceUtils.getIntPreference(companion, R.integer.COLOR_TILE_16384, prefs,
                ResourceHelper.putAndLoadString(tileColorMap, 8192,
                PreferenceUtils.getIntPreference(companion, R.integer.COLOR_TILE_8192, prefs,
                ResourceHelper.putAndLoadString(tileColorMap, 4096,
                PreferenceUtils.getIntPreference(companion, R.integer.COLOR_TILE_4096, prefs,
                ResourceHelper.putAndLoadString(tileColorMap, 2048,
                PreferenceUtils.getIntPreference(companion, R.integer.COLOR_TILE_2048, prefs,
                ResourceHelper.putAndLoadString(tileColorMap, 1024,
                PreferenceUtils.getIntPreference(companion, R.integer.COLOR_TILE_1024, prefs,
                ResourceHelper.putAndLoadString(tileColorMap, 512,
                PreferenceUtils.getIntPreference(companion, R.integer.COLOR_TILE_512, prefs,
                ResourceHelper.putAndLoadString(tileColorMap, 256,
                PreferenceUtils.getIntPreference(companion, R.integer.COLOR_TILE_256, prefs,
                ResourceHelper.putAndLoadString(tileColorMap, 128,
                PreferenceUtils.getIntPreference(companion, R.integer.COLOR_TILE_128, prefs,
                ResourceHelper.putAndLoadString(tileColorMap, 64,
                PreferenceUtils.getIntPreference(companion, R.integer.COLOR_TILE_64, prefs,
                ResourceHelper.putAndLoadString(tileColorMap, 32,
                PreferenceUtils.getIntPreference(companion, R.integer.COLOR_TILE_32, prefs,
                ResourceHelper.putAndLoadString(tileColorMap, 16,
                PreferenceUtils.getIntPreference(companion, R.integer.COLOR_TILE_16, prefs,
                ResourceHelper.putAndLoadString(tileColorMap, 8,
                PreferenceUtils.getIntPreference(companion, R.integer.COLOR_TILE_8, prefs,
                ResourceHelper.putAndLoadString(tileColorMap, 4,
                PreferenceUtils.getIntPreference(companion, R.integer.COLOR_TILE_4, prefs,
                ResourceHelper.putAndLoadString(tileColorMap, 2,
                PreferenceUtils.getIntPreference(companion, R.integer.COLOR_TILE_2, prefs, tileDefKey), companion,
                R.string.pref_color_tile_4)), companion,
                R.string.pref_color_tile_8)), companion,
                R.string.pref_color_tile_16)), companion,
                R.string.pref_color_tile_32)), companion,
                R.string.pref_color_tile_64)), companion,
                R.string.pref_color_tile_128)), companion,
                R.string.pref_color_tile_256)), companion,
                R.string.pref_color_tile_512)), companion,
                R.string.pref_color_tile_1024)), companion,
                R.string.pref_color_tile_2048)), companion,
                R.string.pref_color_tile_4096)), companion,
                R.string.pref_color_tile_8192)), companion,
                R.string.pref_color_tile_16384)), companion,
                R.string.pref_color_tile_32768)), companion,
                R.string.pref_color_tile_65536)), companion,
                R.string.pref_color_tile_131072)));
        return tileColorMap;
    }

    /**
     * This reads the seven base colors, each falling back to its R.integer default. fieldColor and
     * emptyTileColor receive the field and empty-tile colors.
     */
    public static final void loadColors(SharedPreferences prefs) {
        // Each read uses PreferenceUtils.getIntPreference with the resource id as its default and
        // the preference key last. The fontColor set here is the fallback that loadTextColors
        // relies on.
        Game.Companion companion = Game.Companion;
        ScreenConfig.backgroundColor = PreferenceUtils.getIntPreference(companion, R.integer.COLOR_BACKGROUND, prefs, companion.getContext().getString(R.string.pref_color_background));
        ScreenConfig.fontColor = PreferenceUtils.getIntPreference(companion, R.integer.COLOR_FONT, prefs, companion.getContext().getString(R.string.pref_color_font));
        ScreenConfig.titleFontColor = PreferenceUtils.getIntPreference(companion, R.integer.COLOR_FONT_TITLE, prefs, companion.getContext().getString(R.string.pref_color_font_title));
        ScreenConfig.scoreFontColor = PreferenceUtils.getIntPreference(companion, R.integer.COLOR_FONT_SCORE, prefs, companion.getContext().getString(R.string.pref_color_font_score));
        ScreenConfig.addingFontColor = PreferenceUtils.getIntPreference(companion, R.integer.COLOR_FONT_ADDING, prefs, companion.getContext().getString(R.string.pref_color_font_adding));
        ScreenConfig.fieldColor = PreferenceUtils.getIntPreference(companion, R.integer.COLOR_FIELD, prefs, companion.getContext().getString(R.string.pref_color_field));
        ScreenConfig.emptyTileColor = PreferenceUtils.getIntPreference(companion, R.integer.COLOR_EMPTY_TILE, prefs, companion.getContext().getString(R.string.pref_color_empty_tile));
    }

    /**
     * Drops the alpha byte and scales red, green and blue to 0–1. For example, 0xFF336699 gives
     * (0.2, 0.4, 0.6). Masking with 255 keeps the result correct even though opaque colors are
     * negative ints.
     */
    public static final RgbColor intToColor(int color) {
        return new RgbColor(((color >> 16) & 255) / 255.0f, ((color >> 8) & 255) / 255.0f, (color & 255) / 255.0f);
    }
}
