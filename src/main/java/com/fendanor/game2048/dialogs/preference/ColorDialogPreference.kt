package com.fendanor.game2048.dialogs.preference

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import androidx.preference.DialogPreference
import com.fendanor.game2048.R

/**
 * A theme colour, stored as an int under its pref_color_* key. ColorSettingsFragment opens
 * ColorPreferenceDialogFragment for it.
 */
class ColorDialogPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DialogPreference(context, attrs) {

    /**
     * The stored colour. A key with nothing stored and no default (the pref_color_text_* ones)
     * follows the text colour pref_color_font, as SettingsUtils.loadTextColors reads it.
     */
    val color: Int
        get() = getPersistedInt(fontColor())

    private fun fontColor(): Int {
        val fontDefault = context.resources.getInteger(R.integer.COLOR_FONT)
        return sharedPreferences?.getInt(context.getString(R.string.pref_color_font), fontDefault) ?: fontDefault
    }

    override fun onGetDefaultValue(a: TypedArray, index: Int): Any = a.getInteger(index, Color.BLACK)

    override fun onSetInitialValue(defaultValue: Any?) {
        // Called with null when a value is stored already.
        if (defaultValue is Int) persistInt(defaultValue)
    }

    /** Stores the colour; the shared-preference listeners hear of it. */
    fun onColorChanged(newColor: Int) {
        persistInt(newColor)
        notifyChanged()
    }

    /** "#AARRGGBB" or "#RRGGBB" (opaque), the '#' optional; anything else throws. */
    fun convertToColorInt(text: String): Int {
        val digits = text.removePrefix("#")
        // Color.parseColor alone would also take colour names and a sign after the '#'.
        if (!HEX_DIGITS.matches(digits)) throw IllegalArgumentException("Not a hex colour: $text")
        return Color.parseColor("#$digits")
    }

    /** The eight hex digits AARRGGBB, without '#'. */
    fun convertToARGB(color: Int): String = "%08X".format(color)

    /** The six hex digits RRGGBB, without '#'. */
    fun convertToRGB(color: Int): String = "%06X".format(color and 0xFFFFFF)

    private companion object {
        val HEX_DIGITS = Regex("[0-9A-Fa-f]{6}|[0-9A-Fa-f]{8}")
    }
}
