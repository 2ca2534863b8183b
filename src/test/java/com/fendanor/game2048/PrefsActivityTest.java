/*
 * Runs PrefsActivity under Robolectric and checks three things: its preferences appear, values
 * written to its default shared preferences reach the static ScreenConfig fields the game reads,
 * and it sets a result in the right cases. Each test builds the activity fresh with setup(). Every
 * write uses commit(), and the checks follow it directly.
 */
package com.fendanor.game2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import app.game.ScreenConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrefsActivityTest {

    /**
     * All reads and writes in these tests go through the activity's default shared preferences.
     */
    private static SharedPreferences prefs(Activity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test
    public void showsSettingsVersionAndBuyLink() {
        PrefsActivity activity = Robolectric.buildActivity(PrefsActivity.class).setup().get();

        assertNotNull(activity.findPreference("pref_reset"));
        assertNotNull(activity.findPreference("pref_speed"));
        assertEquals("Version: 2.2.0", ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());
        // setDefaultValues stored the defaults of settings.xml
        assertEquals("1", prefs(activity).getString("pref_speed", null));

        // The buy button starts an activity whose data is the store page of the separate .pro
        // package.
        activity.findViewById(R.id.bBuyApp).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.fendanor.game2048.pro", market.getDataString());
    }

    @Test
    public void soundAndSpeedReachTheGameValues() {
        PrefsActivity activity = Robolectric.buildActivity(PrefsActivity.class).setup().get();

        prefs(activity).edit().putBoolean("pref_sound", true).commit();
        assertTrue(ScreenConfig.soundOn);
        prefs(activity).edit().putBoolean("pref_sound", false).commit();
        assertFalse(ScreenConfig.soundOn);

        // Speed "2" gives 0.08 for moves and half that, 0.04, for merges. Both are floats, so they
        // are compared with a 1e-6 tolerance.
        prefs(activity).edit().putString("pref_speed", "2").commit();
        assertEquals(0.08f, ScreenConfig.moveDuration, 1e-6f);
        assertEquals(0.04f, ScreenConfig.mergeDuration, 1e-6f);
        // no colour changed, so no result is set
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void colourChangeSetsResultOkAlsoAfterRecreation() {
        ActivityController<PrefsActivity> controller = Robolectric.buildActivity(PrefsActivity.class).setup();
        // A change to one tile colour is enough to set RESULT_OK.
        prefs(controller.get()).edit().putInt("pref_color_tile_2", 0xFF112233).commit();
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());

        // recreate() destroys and rebuilds the activity, so the second check shows the OK result
        // is restored with it.
        controller.recreate();
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void resetRemovesTheStoredColours() {
        PrefsActivity activity = Robolectric.buildActivity(PrefsActivity.class).setup().get();
        prefs(activity).edit().putInt("pref_color_background", 0xFF000000).putBoolean("pref_sound", true).commit();
        // Setting the result back to CANCELED first lets the last check show that reset itself
        // sets RESULT_OK.
        activity.setResult(Activity.RESULT_CANCELED);

        android.preference.Preference reset = activity.findPreference("pref_reset");
        // Calls the click listener directly; a true return means the click was handled.
        assertTrue(reset.getOnPreferenceClickListener().onPreferenceClick(reset));

        assertFalse(prefs(activity).contains("pref_color_background"));
        // Reset removes only stored colours: the sound switch written in the same edit stays true.
        assertTrue(prefs(activity).getBoolean("pref_sound", false));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
