package com.fendanor.game2048;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;

/**
 * The Reset preference of PrefsActivity: removes every stored colour, so the game falls back to
 * its default colours. Each removed pref_color_ key reaches the activity's change listener, which
 * sets RESULT_OK.
 */
public final class ResetClickListener implements Preference.OnPreferenceClickListener {

    private final PrefsActivity activity;

    public ResetClickListener(PrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith("pref_color_")) {
                editor.remove(key);
            }
        }
        editor.apply();
        return true;
    }
}
