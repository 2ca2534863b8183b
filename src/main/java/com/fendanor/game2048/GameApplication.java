/*
 * Runs at process start: turns on compat vector resources below API 21, then reads the saved theme
 * preference and applies it through ThemeHelper.
 */
package com.fendanor.game2048;

import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import base.BaseApplication;

import theme.ThemeHelper;

public final class GameApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT < 21) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }

        String theme = PreferenceManager.getDefaultSharedPreferences(this).getString(getString(R.string.appTheme), "dark");
        // Guards the nullable return type so applyTheme always receives a value.
        if (theme == null) {
            theme = "dark";
        }
        ThemeHelper.applyTheme(theme);
    }
}
