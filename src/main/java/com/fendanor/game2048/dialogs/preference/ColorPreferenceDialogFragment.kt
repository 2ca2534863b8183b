/*
 * Shows a preference dialog for picking a color with a color picker view, a hex text field and two
 * swatch buttons for the starting color and the picked color. onCreate reads the stored color from
 * the ColorDialogPreference, and onCreateDialog wires the views and seeds the picker with that
 * color. Picker changes flow through onColorChanged to the new-color swatch and the hex field, and
 * hex text confirmed with Done flows back into the picker. Tapping a swatch selects its color; a
 * color that differs from the initial one is committed through onDialogClosed. The old and new
 * colors are kept across recreation in the saved state bundle.
 */
package com.fendanor.game2048.dialogs.preference

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.preference.PreferenceDialogFragmentCompat
import com.fendanor.game2048.R
import com.fendanor.game2048.colorpicker.ColorPickerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.roundToInt
import patterns.HexPatterns
import java.util.Locale

class ColorPreferenceDialogFragment : PreferenceDialogFragmentCompat(),
    ColorPickerView.OnColorChangedListener,
    View.OnClickListener {
    /**
     * The color that onDialogClosed commits. Only a swatch tap in onClick assigns it, so it stays
     * 0 until then.
     */
    private var newColor = 0
    private var initColor = 0
    /**
     * Stays false while updateHexValue writes text, so the TextWatcher validates only what the
     * user types.
     */
    private var colorSetByUser = false

    /**
     * Theme attribute ids, not colors. They stay -1 until init picks them for the current night
     * mode.
     */
    private var onLightTextColor = -1
    private var onDarkTextColor = -1

    private lateinit var mColorPicker: ColorPickerView
    private lateinit var mOldColor: MaterialButton
    private lateinit var mNewColor: MaterialButton
    private var mHexValueEnabled = false
    private lateinit var mHexVal: TextInputEditText
    private var old_color = 0
    private var new_color = 0
    private lateinit var hex_val_text_input: TextInputLayout


    /**
     * The color argument is not used. In night mode the roles swap: text on light backgrounds uses
     * the inverse primary color, and text on dark backgrounds uses the normal primary color.
     */
    private fun init(color: Int) {
        val configuration = requireActivity().resources.configuration
        when (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                onLightTextColor = android.R.attr.textColorPrimaryInverse
                onDarkTextColor = android.R.attr.textColorPrimary
            }
            else -> {
                onDarkTextColor = android.R.attr.textColorPrimaryInverse
                onLightTextColor = android.R.attr.textColorPrimary
            }
        }
    }

    private fun setButtonBackgroundColor(view: MaterialButton, color: Int) {
        view.setBackgroundColor(color)
        // Any luminance below 0.4 counts as dark. For example, black (luminance 0) takes
        // onDarkTextColor and white (luminance 1.0) takes onLightTextColor.
        val ta = if (ColorUtils.calculateLuminance(color) < 0.4) {
            view.context.obtainStyledAttributes(intArrayOf(onDarkTextColor))
        } else {
            view.context.obtainStyledAttributes(intArrayOf(onLightTextColor))
        }
        // Magenta is only the fallback for when the attribute does not resolve to a color.
        val textColor = ta.getColor(0, Color.MAGENTA)
        ta.recycle()
        view.setTextColor(textColor)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        val inflater = LayoutInflater.from(context)
        val dialogView: View = inflater.inflate(R.layout.dialog_color_picker_new, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        mColorPicker = dialogView.findViewById<View>(R.id.color_picker_view) as ColorPickerView
        mOldColor = dialogView.findViewById<View>(R.id.old_color_panel) as MaterialButton
        mNewColor = dialogView.findViewById<View>(R.id.new_color_panel) as MaterialButton
        hex_val_text_input = dialogView.findViewById<View>(R.id.hex_val_text_input) as TextInputLayout
        mHexVal = dialogView.findViewById<View>(R.id.hex_val) as TextInputEditText

        mHexVal.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        mHexVal.setOnEditorActionListener { v: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ContextCompat.getSystemService(v.context, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(v.windowToken, 0)
                val text = mHexVal.text.toString()
                // Only texts of 6 to 9 characters are parsed, such as "#FF0000" (7) or "#80FF0000"
                // (9). Shorter or longer input shows the error without being parsed.
                if (text.length > 5 && text.length < 10) {
                    try {
                        mColorPicker.setColor(colorPreference.convertToColorInt(text), true)
                        if (hex_val_text_input.error != null) {
                            hex_val_text_input.error = null
                        }
                    } catch (ex: Exception) {
                        hex_val_text_input.error = getString(R.string.wrong_color_message)
                    }
                } else {
                    hex_val_text_input.error = getString(R.string.wrong_color_message)
                }
                // Returning true consumes the Done action. Other actions return false and fall
                // through to default handling.
                return@setOnEditorActionListener true
            }
            false
        }
        val parentOldColorPanel = mOldColor.parent as LinearLayout
        // Pads the swatch row, and sets margins on the hex field below, by the picker's drawing
        // offset so that they line up with the drawn picker.
        parentOldColorPanel.setPadding(mColorPicker.drawingOffset.roundToInt(), 0, mColorPicker.drawingOffset.roundToInt(), 0)
        val params = hex_val_text_input.layoutParams as LinearLayout.LayoutParams
        params.leftMargin = mColorPicker.drawingOffset.roundToInt()
        params.rightMargin = mColorPicker.drawingOffset.roundToInt()
        mOldColor.setOnClickListener(this)
        mNewColor.setOnClickListener(this)
        mColorPicker.setOnColorChangedListener(this)
        // The old swatch shows the stored color, and the picker starts from the same value.
        setButtonBackgroundColor(mOldColor, initColor)
        old_color = initColor
        mColorPicker.setColor(old_color, true)
        // Must run after mColorPicker is assigned, because the color getter and alphaSliderVisible
        // both read it.
        setHexValueEnabled(true)
        mHexVal.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (colorSetByUser) {
                    // The end icon appears only when the whole text matches the hash-prefixed hex
                    // pattern. A valid text also clears any earlier error.
                    val isValid = HexPatterns.COLOR_8_HEX_WITH_HASHTAG_PATTERN.matcher(mHexVal.text.toString()).matches()
                    hex_val_text_input.isEndIconVisible = isValid
                    if (isValid && hex_val_text_input.error != null) {
                        hex_val_text_input.error = null
                    }
                }
            }
        })

        val ta = requireContext().obtainStyledAttributes(intArrayOf(R.attr.colorControlNormal))
        val borderColor = ta.getColor(0, Color.MAGENTA)
        ta.recycle()
        mColorPicker.borderColor = borderColor
        return dialog
    }

    /**
     * Assumes the fragment was opened for a ColorDialogPreference. Any other preference type makes
     * the cast throw.
     */
    private val colorPreference: ColorDialogPreference
        get() = preference as ColorDialogPreference

    /**
     * Changing alpha visibility also resets the length filter and rewrites the hex text, because
     * the text switches between ARGB and RGB form.
     */
    var alphaSliderVisible: Boolean
        get() = mColorPicker.alphaSliderVisible
        set(enable) {
            mColorPicker.alphaSliderVisible = enable
            if (mHexValueEnabled) {
                updateHexLengthFilter()
                updateHexValue(color)
            }
        }

    private fun setHexValueEnabled(enable: Boolean) {
        mHexValueEnabled = enable
        if (enable) {
            hex_val_text_input.visibility = View.VISIBLE
            updateHexLengthFilter()
            updateHexValue(color)
        } else hex_val_text_input.visibility = View.GONE
    }

    val hexValueEnabled: Boolean
        get() = mHexValueEnabled
    val color: Int
        get() = mColorPicker.color

    /**
     * 9 characters fit '#' plus 8 ARGB digits, and 7 characters fit '#' plus 6 RGB digits.
     */
    private fun updateHexLengthFilter() {
        if (alphaSliderVisible) {
            mHexVal.filters = arrayOf<InputFilter>(LengthFilter(9))
        } else {
            mHexVal.filters = arrayOf<InputFilter>(LengthFilter(7))
        }
    }

    private fun updateHexValue(color: Int) {
        // Clears the flag so that setText below does not trigger the watcher's validation. It is
        // set again at the end.
        colorSetByUser = false
        var hex: String = if (alphaSliderVisible) {
            '#' + colorPreference.convertToARGB(color)
        } else {
            '#' + colorPreference.convertToRGB(color)
        }
        hex = hex.uppercase(Locale.getDefault())
        mHexVal.setText(hex)
        if (hex_val_text_input.error != null) {
            hex_val_text_input.error = null
        }
        hex_val_text_input.isEndIconVisible = true
        colorSetByUser = true
    }

    /**
     * A null view or an unknown id leaves newColor as it was. Otherwise, for example, an initial
     * black, a drag to red and a tap on the new swatch give red, which differs from black, so a
     * positive click is recorded before dismissing.
     */
    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.new_color_panel) {
            newColor = new_color
        } else if (v != null && v.id == R.id.old_color_panel) {
            newColor = old_color
        }
        // Records BUTTON_POSITIVE so that the dismiss below ends in onDialogClosed(true). Tapping
        // a swatch equal to initColor closes without a positive result.
        if (newColor != initColor) onClick(EmptyDialogInterface(), DialogInterface.BUTTON_POSITIVE)
        dismiss()
    }

    /**
     * The parameter shadows the field newColor. Only new_color and the display change here, and
     * nothing is committed.
     */
    override fun onColorChanged(newColor: Int) {
        setButtonBackgroundColor(mNewColor, newColor)
        new_color = newColor
        if (mHexValueEnabled) updateHexValue(newColor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before onCreateDialog, which paints the old swatch and seeds the picker with
        // initColor.
        initColor = colorPreference.color
        init(initColor)
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            val preference = colorPreference
            // The preference's change listener can veto the value, and then onColorChanged is not
            // called.
            if (preference.callChangeListener(newColor)) {
                preference.onColorChanged(newColor)
            }
        }
    }

    companion object {
    }

    /**
     * These keys must match the ones read in onViewStateRestored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("old_color", old_color)
        outState.putInt("new_color", new_color)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            old_color = savedInstanceState.getInt("old_color")
            new_color = savedInstanceState.getInt("new_color")
            // The views exist by this point, so the restored old color repaints its swatch and the
            // picker resumes at the restored new color.
            setButtonBackgroundColor(mOldColor, old_color)
            mColorPicker.setColor(new_color, true)
        }
    }

    /**
     * Dummy DialogInterface.
     */
    class EmptyDialogInterface : DialogInterface {
        /**
         * Both methods do nothing. The instance only fills the DialogInterface parameter of
         * onClick, where the button value is what counts.
         */
        override fun cancel() {}
        override fun dismiss() {}
    }
}
