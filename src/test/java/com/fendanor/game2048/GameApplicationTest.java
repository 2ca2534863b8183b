/*
 * Checks that each call to GameApplication.onCreate applies the stored appTheme value, read back
 * through the default night mode AppCompatDelegate reports.
 */
package com.fendanor.game2048;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {

    @Test
    public void startAppliesTheStoredAppTheme() {
        // Robolectric starts GameApplication from the manifest; nothing stored means "dark".
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
        // The application is created only once per test, so onCreate is called again by hand after
        // each commit. "light" maps to MODE_NIGHT_NO.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("appTheme", "light").commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // "system" is neither "light" nor "dark", so it takes the follow-system branch of
        // ThemeHelper.applyTheme.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("appTheme", "system").commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }
}
