/*
 * Shows a preference screen built from a settings resource, adds a version label and a purchase
 * button, and listens for preference changes. Sound and speed changes are copied at once into the
 * static fields of ScreenConfig, while a change to any color preference sets RESULT_OK for the
 * caller and raises a flag. That flag is saved in the instance state bundle, so a recreated
 * activity restores the same result.
 */
package com.fendanor.game2048;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.game.ScreenConfig;

public class PrefsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {

	/**
	 * Set once any color preference changes, and stored under "color_change" in the saved state so
	 * recreation can reapply RESULT_OK.
	 */
	private boolean colorChanged;

	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.fendanor.game2048.pro"));
		// FLAG_INCLUDE_STOPPED_PACKAGES exists only from Honeycomb onward, so older versions get
		// only the first two flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}

		// If no installed app can open the market URI, the exception is swallowed and the click
		// has no effect.
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation, the earlier color change is carried over from the bundle and RESULT_OK
		// is set again.
		if (savedInstanceState != null && savedInstanceState.getBoolean("color_change")) {
			colorChanged = true;
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
		}
		
		// With readAgain false, the resource defaults are written only if defaults were never
		// applied before, so user choices are kept.
		PreferenceManager.setDefaultValues(getBaseContext(), R.xml.settings, false);

		this.addPreferencesFromResource(R.xml.settings);
		
		this.setContentView(R.layout.settings_layout);
		
		// Shown as the version when the package lookup fails.
		String vName = "1.0";
        try {
        	vName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        	e.printStackTrace();
        }
		((TextView)findViewById(R.id.tvVersion)).setText(getString(R.string.Version) + ": " + vName);
		((Button)findViewById(R.id.bBuyApp)).setOnClickListener(this);
		
		this.getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

		Preference prefReset = findPreference(getString(R.string.pref_reset));
		prefReset.setOnPreferenceClickListener(new ResetClickListener(this));
	}
	

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("color_change", colorChanged);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences settings, String key) {
		if (key.equals(getString(R.string.pref_sound))){
			// Missing value falls back to false, which means sound off.
			ScreenConfig.soundOn = settings.getBoolean(key, false);
		}
		else 
		if (key.equals(getString(R.string.pref_speed))){
			// The speed is stored as text and divides the base duration. For example, "2" with a
			// base of 0.16 s gives 0.08 s, and a half duration of 0.04 s. Non-numeric text throws
			// NumberFormatException.
			float multiplier = Float.valueOf(settings.getString(key, "1"));
			ScreenConfig.moveDuration = 0.16f / multiplier;
			ScreenConfig.mergeDuration = ScreenConfig.moveDuration / 2.0F;
		}
		else if (key.startsWith("pref_color_")) {
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			this.colorChanged = true;
		}
	}
	
}
