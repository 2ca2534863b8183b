package theme;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the appTheme preference: "light" and "dark" force the night mode off and on, any other
 * value follows the system.
 */
public final class ThemeHelper {

    public static void applyTheme(String theme) {
        switch (theme) {
            case "light":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "dark":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
