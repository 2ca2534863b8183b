package settings;

/**
 * What changed in the settings. SettingsActivity sends each name back to the game as a boolean
 * extra of its "settings_updated" result.
 */
public enum SettingsAction {
    ACTION_CHANGE_COLOR,
    ACTION_UPDATE_COLORBLIND,
    ACTION_UPDATE_STROKE
}
