/*
 * Backs the game-colour settings screen. It inflates the colour preference tree and shows or hides
 * the custom-theme entries depending on the selected theme. It forwards preference changes to
 * ScreenConfig and to the hosting SettingsActivity through a listener that is registered in
 * onResume and removed in onPause. The custom theme can be copied from a built-in palette,
 * exported as JSON text to a file or to a share sheet, or imported from a picked file or pasted
 * text. Exports and imports run in lifecycleScope, do their file and JSON work on the IO
 * dispatcher, and show the activity's progress indicator. After an edit or an import,
 * updateCustomThemeScreen rebuilds the whole tree.
 */
package com.fendanor.game2048.fragments

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.appcompat.widget.p_2
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.fendanor.game2048.R
import com.fendanor.game2048.SettingsActivity
import com.fendanor.game2048.dialogs.preference.ColorDialogPreference
import com.fendanor.game2048.dialogs.preference.ColorPreferenceDialogFragment
import com.fendanor.game2048.helpers.GameColorTheme
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.BufferedWriter
import java.io.FileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import settings.SettingsAction
import app.game.ScreenConfig
import app.game.SettingsUtils
import app.game.theme.ThemePalettes
import storage.ThemeStorage

/**
 * The activity-result launchers are field initialisers, so they are registered when the fragment
 * is constructed, before it reaches STARTED as registerForActivityResult requires.
 */
class ColorSettingsFragment : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Kept so that updateCustomThemeScreen can inflate the same subtree again after clearing the
     * screen.
     */
    private var rootKey: String? = null
    /**
     * Belongs to the hosting activity and is assigned in onViewCreated. Import and export touch
     * it, so they must not start before the view exists.
     */
    private lateinit var progressCircular: CircularProgressIndicator

    /**
     * Called from onCreatePreferences and again after removeAll in updateCustomThemeScreen, so
     * every click listener and icon is set afresh on each rebuild. Each lookup uses !!, so every
     * key must exist in R.xml.color_preferences or this throws.
     */
    private fun initPreferences(rootKey: String?) {
        this.rootKey = rootKey
        setPreferencesFromResource(R.xml.color_preferences, rootKey)

        val listGameTheme = findPreference<ListPreference>(getString(R.string.pref_game_theme))!!
        // Visibility is set from the stored list value before the entry arrays are swapped below.
        updateGameThemePref(listGameTheme.value)
        // High float precision gets the full theme arrays, and low precision the incomplete ones.
        if (ScreenConfig.highPrecision) {
            listGameTheme.setEntryValues(R.array.gameThemeEntryArray)
            listGameTheme.setEntries(R.array.gameThemeListArray)
        } else {
            listGameTheme.setEntryValues(R.array.incompleteGameThemeEntryArray)
            listGameTheme.setEntries(R.array.incompleteGameThemeListArray)
        }

        val editTheme = findPreference<Preference>(getString(R.string.pref_edit_theme))!!
        // On confirmation, editGameTheme first saves the currently selected built-in palette as
        // the custom theme. updateCustomThemeScreen then selects CUSTOM and rebuilds, so the
        // custom sections open already filled.
        editTheme.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            MaterialAlertDialogBuilder(editTheme.context)
                .setTitle(resources.getString(R.string.Edit_theme))
                .setMessage(resources.getString(R.string.Edit_theme_message))
                .setIcon(R.drawable.ic_baseline_warning_amber_24)
                .setNegativeButton(resources.getString(R.string.Cancel), null)
                .setPositiveButton(resources.getString(R.string.Edit)) { _, _ ->
                    editGameTheme()
                    updateCustomThemeScreen()
                }
                .show()
            // Returning true marks the click as handled.
            true
        }

        val shareTheme = findPreference<Preference>(getString(R.string.pref_share_theme))!!
        shareTheme.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val builder = MaterialAlertDialogBuilder(shareTheme.context)
                .setTitle(getString(R.string.Export_theme))
                .setMessage(resources.getString(R.string.Export_theme_message))
            // ACTION_CREATE_DOCUMENT exists only from API 19, so older devices get sharing alone
            // and it moves to the positive button.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                builder.setPositiveButton(getString(R.string.Save)) { _, _ -> openThemeExportDialog() }
                builder.setNeutralButton(getString(R.string.Share)) { _, _ -> shareGameTheme() }
            } else {
                builder.setPositiveButton(getString(R.string.Share)) { _, _ -> shareGameTheme() }
            }
            builder.show()
            true
        }


        val importTheme = findPreference<Preference>(getString(R.string.pref_import_theme))!!
        // File opens the content picker limited to text/plain, and the chosen uri arrives in
        // getGameTheme. Text opens the paste dialog.
        importTheme.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            MaterialAlertDialogBuilder(importTheme.context)
                .setTitle(getString(R.string.Import_theme))
                .setIcon(R.drawable.ic_baseline_warning_amber_24)
                .setMessage(getString(R.string.Import_theme_message))
                .setPositiveButton(getString(R.string.File)) { _, _ ->
                    getGameTheme.launch("text/plain", null)
                }
                .setNeutralButton(getString(R.string.Text)) { _, _ ->
                    openImportDialog()
                }
                .show()
            true
        }

        val colorBlind = findPreference<SwitchPreferenceCompat>(getString(R.string.pref_colorblind))!!
        // The icon follows the current checked state. The same mapping is repeated in
        // onSharedPreferenceChanged so the icon stays in step after each toggle.
        colorBlind.icon = (if (colorBlind.isChecked)
            ContextCompat.getDrawable(colorBlind.context, R.drawable.ic_outline_remove_red_eye_24)
        else
            ContextCompat.getDrawable(colorBlind.context, R.drawable.ic_baseline_visibility_24))

        val stroke = findPreference<SwitchPreferenceCompat>(getString(R.string.pref_stroke))!!
        stroke.icon = (if (stroke.isChecked)
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_pin_24)
        else
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_123_24))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up on the activity, not on this fragment's view.
        progressCircular = requireActivity().findViewById(R.id.progress_circular)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Any key with this prefix counts as a single colour value. Such a change only notifies
        // the activity with ACTION_CHANGE_COLOR and skips the when below.
        if(key?.startsWith("pref_color_") == true) {
            settingsUpdated(SettingsAction.ACTION_CHANGE_COLOR)
            return
        }

        // The branches compare against string resources at runtime. A null key or an unmatched key
        // falls through and does nothing.
        when (key) {
            getString(R.string.pref_game_theme) -> {
               val preference = findPreference<ListPreference>(key)!!
               preference.run {
                  val theme = value
                  // The list value is passed as the theme name together with
                  // ScreenConfig.themeMod.
                  ScreenConfig.instance.setTheme(ScreenConfig.themeMod, theme)
                  // setTheme runs first because updateGameThemePref enables the switches from
                  // ScreenConfig.currentTheme.
                  updateGameThemePref(theme)
               }
               settingsUpdated(SettingsAction.ACTION_CHANGE_COLOR)
            }
            getString(R.string.pref_colorblind) -> {
                // Safe call: if the preference is missing, the ScreenConfig flag and icon stay as
                // they are, but the activity is still notified.
                val preference = findPreference<SwitchPreferenceCompat>(key)
                preference?.run {
                    ScreenConfig.colorBlindEnabled = this.isChecked
                    this.icon = (if (this.isChecked)
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_outline_remove_red_eye_24)
                     else
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_visibility_24))
                }
                settingsUpdated(SettingsAction.ACTION_UPDATE_COLORBLIND)
            }
            getString(R.string.pref_stroke) -> {
                val preference = findPreference<SwitchPreferenceCompat>(key)
                preference?.run {
                    ScreenConfig.strokeEnabled = this.isChecked
                    this.icon = (if (this.isChecked)
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_pin_24)
                    else
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_123_24))
                }
                settingsUpdated(SettingsAction.ACTION_UPDATE_STROKE)
            }
        }
    }

    /**
     * Only the exact value "CUSTOM" counts as custom. With "CUSTOM", sharing, the theme name and
     * the field, font, tile and number categories are shown and editing is hidden. Any other value
     * does the reverse.
     */
    private fun updateGameThemePref(theme: String) {
        val isCustomTheme = theme == "CUSTOM"
        findPreference<Preference>(getString(R.string.pref_share_theme))!!.isVisible = isCustomTheme
        findPreference<Preference>(getString(R.string.pref_edit_theme))!!.isVisible = !isCustomTheme
        findPreference<Preference>(getString(R.string.pref_theme_name))!!.isVisible = isCustomTheme
        findPreference<PreferenceCategory>(getString(R.string.pref_theme_field))!!.isVisible = isCustomTheme
        findPreference<PreferenceCategory>(getString(R.string.pref_theme_fonts))!!.isVisible = isCustomTheme
        findPreference<PreferenceCategory>(getString(R.string.pref_theme_tiles))!!.isVisible = isCustomTheme
        findPreference<PreferenceCategory>(getString(R.string.pref_theme_numbers))!!.isVisible = isCustomTheme

        // These switches are enabled only when the current theme has colour-blind or stroke mode.
        findPreference<SwitchPreferenceCompat>(getString(R.string.pref_colorblind))!!.isEnabled = ScreenConfig.currentTheme.hasColorBlindMode
        // Both switches read ScreenConfig.currentTheme rather than the theme argument, so the
        // result depends on which theme ScreenConfig last applied.
        findPreference<SwitchPreferenceCompat>(getString(R.string.pref_stroke))!!.isEnabled = ScreenConfig.currentTheme.hasStrokeMode
    }

    /**
     * A ColorDialogPreference gets its own dialog fragment, which receives the preference key
     * under EXTRA_KEY and has this fragment set as target with request code 0. All other
     * preference types fall back to the library dialogs.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        if(preference is ColorDialogPreference) {
            val fragment = ColorPreferenceDialogFragment().apply {
                arguments = bundleOf(EXTRA_KEY to preference.key)
                @Suppress("DEPRECATION")
                setTargetFragment(this@ColorSettingsFragment, 0)
            }
            fragment.show(parentFragmentManager, null)
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        initPreferences(rootKey)
    }

    /**
     * Listening only while resumed keeps registration and removal paired with onPause.
     */
    override fun onResume() {
        super.onResume()
        preferenceScreen.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        preferenceScreen.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * For an entry shown as "Classic ©", the saved name becomes "Classic". valueOf throws if the
     * list value is not a GameTheme constant, and nothing here catches it. The theme mod is stored
     * before the palette is saved under the display name.
     */
    private fun editGameTheme() {
        val listGameTheme = findPreference<ListPreference>(getString(R.string.pref_game_theme))!!
        // The list entry carries a copyright sign that is not part of the theme name
        val themeName = listGameTheme.entry.toString().replace(" ©","")
        val themeMod = listGameTheme.value
        val theme = ThemePalettes.GameTheme.valueOf(themeMod)
        val palette = ThemePalettes.themeFor(theme)

        updateThemeMod(theme, theme.name)
        ThemeStorage.saveCustomTheme(requireContext(), palette, themeName)
    }

    private fun openThemeExportDialog() {
        val context = requireContext()
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        val defaultName = context.getString(R.string.custom)
        // Uses the stored custom name, or the custom string resource when none is stored. The name
        // becomes the suggested file title in the create-document picker, and the chosen uri comes
        // back through createGameTheme.
        val themeName = sharedPref.getString(context.getString(R.string.pref_theme_name), defaultName) ?: defaultName
        createGameTheme.launch(themeName,null)
    }

    private fun openImportDialog() {
        // The positive button is built with a null listener, and its click handler is replaced
        // after show(). This lets an empty input show an error while the dialog stays open.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.Import_theme))
            .setView(R.layout.layout_import_dialog)
            .setNegativeButton(getString(R.string.Cancel), null)
            .setPositiveButton(getString(R.string.Import), null)
            .show()
        (dialog.getButton(DialogInterface.BUTTON_POSITIVE)).setOnClickListener {
            val editText = dialog.findViewById<TextInputEditText>(R.id.themeEditText)
            val inputLayout = dialog.findViewById<TextInputLayout>(R.id.themeInputLayout)
            val importText = editText!!.text.toString().trim()
            // Input that is only whitespace is trimmed to empty and rejected here.
            if(importText.isEmpty()) {
                inputLayout!!.error = getString(R.string.Empty_text_error)
                return@setOnClickListener
            }
            importGameTheme(importText = importText)
            // The dialog closes at once. The import's outcome appears later as a snackbar.
            dialog.dismiss()
        }
    }

    /**
     * Builds the JSON text on the IO dispatcher, then returns to the main thread to launch an
     * ACTION_SEND chooser. Unlike import and export, it has no try/catch and no progress
     * indicator.
     */
    private fun shareGameTheme() {
        lifecycleScope.launch {
            val themeString = withContext(Dispatchers.IO) {
                val context = requireContext()
                val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
                val defaultName = context.getString(R.string.custom)
                val themeName =
                    sharedPref.getString(context.getString(R.string.pref_theme_name), defaultName) ?: defaultName
                // Called before the ScreenConfig colour fields below are read.
                SettingsUtils.loadColors(sharedPref)
                // Built the same way as in exportTheme, so shared text and saved files have the
                // same shape.
                val gameColors = GameColorTheme(
                    "2.2.0",
                    themeName,
                    ScreenConfig.backgroundColor,
                    ScreenConfig.fontColor,
                    ScreenConfig.titleFontColor,
                    ScreenConfig.scoreFontColor,
                    ScreenConfig.addingFontColor,
                    ScreenConfig.fieldColor,
                    ScreenConfig.emptyTileColor,
                    p_2.w(SettingsUtils.loadTileColors(sharedPref)),
                    p_2.w(SettingsUtils.loadTextColors(sharedPref)),
                    ScreenConfig.themeMod.name,
                )
                val customThemeString = Json.encodeToString(gameColors)
                return@withContext p_2.l(customThemeString)
            }

            // The theme name is read again on the main thread for the intent's title and subject.
            val context = requireContext()
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
            val defaultName = context.getString(R.string.custom)
            val themeName = sharedPref.getString(context.getString(R.string.pref_theme_name), defaultName) ?: defaultName
            val i = Intent()
            i.action = Intent.ACTION_SEND
            i.putExtra(Intent.EXTRA_TITLE, themeName)
            i.putExtra(Intent.EXTRA_SUBJECT, themeName)
            i.putExtra(Intent.EXTRA_TEXT, themeString)
            i.type = "text/plain"
            val shareIntent = Intent.createChooser(i, null)
            startActivity(shareIntent)
        }
    }

    /**
     * A uri takes precedence over importText. If loadFile returns null (for example, for a file
     * over 10 000 bytes), or neither input is given, an Exception is thrown. Decoding errors and
     * an unknown themeMod also reach the catch, which shows the Error snackbar.
     */
    private fun importGameTheme(uri: Uri? = null, importText: String? = null) {
        lifecycleScope.launch {
            try {
                progressCircular.show()
                withContext(Dispatchers.IO) {
                    val jsonString = uri?.let { loadFile(it) ?: throw Exception() } ?: (importText ?: throw Exception())
                    val importedTheme = Json.decodeFromString<GameColorTheme>(p_2.j(jsonString))
                    // Without high float precision a COLORFUL theme is rejected, and the theme list there
                    // uses the incomplete entry arrays. The exception lands in the catch below and
                    // shows the error snackbar.
                    if(!ScreenConfig.highPrecision && importedTheme.themeMod == "COLORFUL") throw Exception()
                    // valueOf throws for a themeMod name that GameTheme does not contain.
                    val theme = ThemePalettes.GameTheme.valueOf(importedTheme.themeMod)
                    // ThemeConfig is Java (positional); 1280 = 256 | 1024 builds both float maps.
                    val config = ThemePalettes.ThemeConfig(
                        importedTheme.colorBackgroundInt,
                        importedTheme.colorFont,
                        importedTheme.colorFontTitle,
                        importedTheme.colorFontScore,
                        importedTheme.colorFontAdding,
                        importedTheme.colorField,
                        importedTheme.colorEmptyTile,
                        p_2.x(importedTheme.tileColorsInt), null,
                        p_2.x(importedTheme.textColorsInt), null, 1280
                    )
                    // The palette is stored under the name carried in the imported JSON. The theme
                    // mod then takes the imported base theme, with the name "CUSTOM".
                    ThemeStorage.saveCustomTheme(requireContext(), config, importedTheme.themeName)
                    updateThemeMod(theme, "CUSTOM")
                    // This block runs on IO, so the rebuild is sent to the main dispatcher.
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) { updateCustomThemeScreen() }
                    }
                }
                // Reached only when the IO block returned without throwing.
                Snackbar.make(progressCircular, R.string.Imported_successfully, Snackbar.LENGTH_SHORT).show()
            } catch(ex: Exception) {
                ex.printStackTrace()
                Snackbar.make(progressCircular, R.string.Error, Snackbar.LENGTH_SHORT).show()
            } finally {
                progressCircular.hide()
            }
        }
    }

    /**
     * Builds the same GameColorTheme as shareGameTheme but writes it to the uri chosen in the
     * create-document picker. Any failure is caught and shown as the Error snackbar.
     */
    private fun exportTheme(uri: Uri) {
        lifecycleScope.launch {
            try {
                progressCircular.show()
                withContext(Dispatchers.IO) {
                    val context = requireActivity()
                    val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
                    val defaultName = context.getString(R.string.custom)
                    val themeName = sharedPref.getString(context.getString(R.string.pref_theme_name), defaultName) ?: defaultName
                    SettingsUtils.loadColors(sharedPref)
                    val gameColors = GameColorTheme(
                        "2.2.0",
                        themeName,
                        ScreenConfig.backgroundColor,
                        ScreenConfig.fontColor,
                        ScreenConfig.titleFontColor,
                        ScreenConfig.scoreFontColor,
                        ScreenConfig.addingFontColor,
                        ScreenConfig.fieldColor,
                        ScreenConfig.emptyTileColor,
                        p_2.w(SettingsUtils.loadTileColors(sharedPref)),
                        p_2.w(SettingsUtils.loadTextColors(sharedPref)),
                        ScreenConfig.themeMod.name,
                    )
                    // Writing happens on the IO dispatcher, inside this fragment's try block.
                    saveToFile(uri, gameColors)
                }
                Snackbar.make(progressCircular, R.string.Saved_successfully, Snackbar.LENGTH_SHORT).show()
            } catch(ex: Exception) {
                ex.printStackTrace()
                Snackbar.make(progressCircular, R.string.Error, Snackbar.LENGTH_SHORT).show()
            } finally {
                progressCircular.hide()
            }
        }
    }

    /**
     * Setting the list value persists CUSTOM before the tree is cleared. The re-run
     * initPreferences then reads CUSTOM and shows the custom sections.
     */
    internal fun updateCustomThemeScreen() {
        findPreference<ListPreference>(getString(R.string.pref_game_theme))!!.value = "CUSTOM"
        preferenceScreen.removeAll()
        initPreferences(rootKey)
    }

    /**
     * Applies the theme to ScreenConfig, then stores theme.name under pref_theme_mod. apply()
     * writes in the background, so the stored value may land after this returns.
     */
    internal fun updateThemeMod(theme: ThemePalettes.GameTheme, themeName: String) {
        ScreenConfig.instance.setTheme(theme, themeName)
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext()) ?: return
        with (sharedPref.edit()) {
            putString(getString(R.string.pref_theme_mod), theme.name)
            apply()
        }
    }

    /**
     * Opens the uri in write mode. The nested use blocks close the writer before the file
     * descriptor. A null descriptor throws at !!, and exportTheme's catch handles it.
     */
    internal fun saveToFile(fileUri: Uri, gameColors: GameColorTheme) {
        val customTheme = p_2.l(Json.encodeToString(gameColors))
        val context = requireActivity().applicationContext
        context.contentResolver.openFileDescriptor(fileUri, "w").use {
            BufferedWriter(FileWriter(it!!.fileDescriptor)).use { writer ->
                writer.write(customTheme)
            }
        }
    }

    /**
     * The size comes from the provider's OpenableColumns.SIZE. A 12 000-byte file returns null,
     * while a 9 000-byte file is read whole. When the query yields no cursor, the size is unknown
     * and the file is read anyway. A null input stream also gives null.
     */
    internal fun loadFile(uri: Uri): String? {
        val fileSize = requireActivity().contentResolver.query(uri, null, null, null, null)?.use {
            it.moveToFirst()
            return@use it.getLong(it.getColumnIndex(OpenableColumns.SIZE))
        }

        // Files larger than 10 000 bytes are not read
        if (fileSize != null && fileSize > 10_000L) return null
        val context = requireActivity().applicationContext
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            return inputStream.bufferedReader().readText()
        }

        return null
    }

    /**
     * A cancelled pick delivers a null uri, which is ignored.
     */
    private val getGameTheme =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) importGameTheme(uri)
        }

    /**
     * Uses CreateDocumentContract so the picker gets a suggested title. A cancelled save delivers
     * null and is ignored.
     */
    private val createGameTheme =
        registerForActivityResult(CreateDocumentContract()) { uri ->
            if (uri != null) exportTheme(uri)
        }

    /**
     * Casts the host to SettingsActivity. Any other host activity makes this throw
     * ClassCastException.
     */
    private fun settingsUpdated(action: SettingsAction) {
        (requireActivity() as SettingsActivity).settingsUpdated(action)
    }

    companion object {
        /**
         * Argument key that ColorPreferenceDialogFragment receives with the colour preference's
         * key.
         */
        internal const val EXTRA_KEY = "key"
    }

    /**
     * Builds an ACTION_CREATE_DOCUMENT intent with the given name as the suggested title. Its MIME
     * type ends up text/plain, the last value set.
     */
    class CreateDocumentContract : ActivityResultContracts.CreateDocument() {
        @CallSuper
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(Intent.ACTION_CREATE_DOCUMENT)
                .setType("*/*")
                .putExtra(Intent.EXTRA_TITLE, input)
                .setType("text/plain")
        }
    }
}
