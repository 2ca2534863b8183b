/*
 * Hosts the preference screens in settings_container and swaps in sub-screens on request with
 * back-stack entries; the up arrow acts as Back. It records which SettingsAction values were
 * reported changed through settingsUpdated and publishes them as boolean extras on a
 * "settings_updated" result Intent with RESULT_OK. The flag and map are written to and read back
 * from the instance-state Bundle, so the result is rebuilt after recreation.
 */
package com.fendanor.game2048;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import settings.SettingsAction;

public final class SettingsActivity extends AppCompatActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    /**
     * Set once any setting changes; it decides whether the map is written to saved state and
     * restored from it.
     */
    private boolean needSettingsUpdate;

    /**
     * Names of reported SettingsAction constants mapped to true; insertion order is kept, and a
     * repeated report just overwrites its entry.
     */
    private final Map<String, Boolean> settingsMap = new LinkedHashMap();

    public static final class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.settings_activity);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it here would discard that restored state.
        if (bundle == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.settings_container, new SettingsFragment());
            transaction.commit();
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat preferenceFragmentCompat, Preference preference) {
        Bundle extras = preference.getExtras();
        String fragmentName = preference.getFragment();
        // A preference that opens a screen must name its fragment class, or instantiate has
        // nothing to load.
        if (fragmentName == null) {
            throw new NullPointerException();
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentName);
        fragment.setArguments(extras);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.settings_container, fragment);
        // The back-stack entry lets Back and the up arrow return to the parent screen.
        transaction.addToBackStack(null);
        transaction.commit();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Rebuilds the map from every SettingsAction name, not just the saved ones; names never
        // saved read back as false. For example, if only one action was flagged, the others now
        // appear in the Intent with false extras.
        if (bundle.getBoolean("settings_updated", false)) {
            this.needSettingsUpdate = true;
            Intent intent = new Intent("settings_updated");
            SettingsAction[] values = SettingsAction.values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                String name = values[i].name();
                i++;
                this.settingsMap.put(name, Boolean.valueOf(bundle.getBoolean(name, false)));
                intent.putExtra(name, this.settingsMap.get(name));
            }
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("settings_updated", this.needSettingsUpdate);
        if (this.needSettingsUpdate) {
            for (Map.Entry<String, Boolean> entry : this.settingsMap.entrySet()) {
                bundle.putBoolean(entry.getKey(), entry.getValue().booleanValue());
            }
        }
    }

    /**
     * Marks the action true and rebuilds the whole result Intent from the map, so each call
     * replaces the previous result with one carrying every action flagged so far.
     */
    public final void settingsUpdated(SettingsAction settingsAction) {
        this.needSettingsUpdate = true;
        String name = settingsAction.name();
        this.settingsMap.put(name, Boolean.TRUE);
        Intent intent = new Intent("settings_updated");
        for (Map.Entry<String, Boolean> entry : this.settingsMap.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue().booleanValue());
        }
        setResult(RESULT_OK, intent);
    }
}
