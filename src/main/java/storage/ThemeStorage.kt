/*
 * Copies a ThemePalettes.ThemeConfig and a display name into the default shared preferences under
 * the custom theme's keys. saveCustomTheme writes the seven single colours under string-resource
 * keys and hands both per-value tables to putTable, which makes one key per table entry, all
 * through one editor.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import android.util.SparseIntArray
import androidx.preference.PreferenceManager
import app.game.theme.ThemePalettes
import com.fendanor.game2048.R

object ThemeStorage {
    /**
     * Writes the palette into the custom theme's keys, those SettingsUtils.loadColors,
     * loadTileColors and loadTextColors read.
     */
    fun saveCustomTheme(context: Context, config: ThemePalettes.ThemeConfig, name: String) {
        // Every write goes through this one editor and lands together on the single apply, which
        // updates the in-memory values at once and writes to disk in the background.
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putInt(context.getString(R.string.pref_color_background), config.backgroundColor)
        editor.putInt(context.getString(R.string.pref_color_font), config.fontColor)
        editor.putInt(context.getString(R.string.pref_color_font_title), config.titleFontColor)
        editor.putInt(context.getString(R.string.pref_color_font_score), config.scoreFontColor)
        editor.putInt(context.getString(R.string.pref_color_font_adding), config.addingFontColor)
        editor.putInt(context.getString(R.string.pref_color_field), config.fieldColor)
        editor.putInt(context.getString(R.string.pref_color_empty_tile), config.emptyTileColor)
        putTable(editor, "pref_color_tile_", config.tileValueColors)
        putTable(editor, "pref_color_text_", config.textColorTable)
        editor.putString(context.getString(R.string.pref_theme_name), name)
        editor.apply()
    }

    // The key is the prefix and the tile value, as SettingsUtils.applyTheme builds it.
    private fun putTable(editor: SharedPreferences.Editor, prefix: String, colors: SparseIntArray) {
        // The SparseIntArray is walked by index, so each stored pair yields one key: an entry 2048
        // with prefix pref_color_tile_ becomes pref_color_tile_2048. An empty table adds nothing,
        // and stored keys for values the table lacks stay as they were.
        for (i in 0 until colors.size()) editor.putInt(prefix + colors.keyAt(i), colors.valueAt(i))
    }
}
