/*
 * Tests SettingsActivity, the androidx settings screen the game's menu starts, built here from an
 * explicit intent. The root PreferenceFragmentCompat sits in settings_container. bindRow builds a
 * row's view outside the RecyclerView layout, so the row's content can be checked. The result
 * tests show that settingsUpdated records each SettingsAction as a boolean extra on a
 * "settings_updated" result intent. They also show that the recorded flags survive recreate() and
 * that later calls add to them.
 */
package com.fendanor.game2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import settings.SettingsAction;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    // As the game's menu starts it.
    private static ActivityController<SettingsActivity> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View bindRow(PreferenceFragmentCompat fragment, String key) {
        RecyclerView list = fragment.getListView();
        RecyclerView.Adapter adapter = list.getAdapter();
        int position = ((PreferenceGroup.PreferencePositionCallback) adapter).getPreferenceAdapterPosition(key);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void rootScreenShowsTheRootPreferences() {
        SettingsActivity activity = start().get();
        PreferenceFragmentCompat root = (PreferenceFragmentCompat)
                activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);

        assertTrue(root.findPreference("pref_sound") instanceof SwitchPreferenceCompat);
        // The colours entry opens its screen by fragment class name.
        assertEquals("com.fendanor.game2048.fragments.ColorSettingsFragment",
                root.findPreference("colors").getFragment());
        assertNotNull(bindRow(root, "logo").findViewById(R.id.animationView));
        TypedValue accent = new TypedValue();
        // Resolves colorAccent from the activity's theme, so the summary colour is compared with
        // the theme's value, not a fixed number.
        activity.getTheme().resolveAttribute(R.attr.colorAccent, accent, true);
        TextView siteSummary = bindRow(root, "site").findViewById(android.R.id.summary);
        assertEquals(accent.data, siteSummary.getCurrentTextColor());
        // The Up arrow is shown; upFinishes presses it.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void upFinishes() {
        SettingsActivity activity = start().get();
        // clickMenuItem returns true only when the item was handled.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsUpdatedSetsResultOkKeptAcrossRecreation() {
        ActivityController<SettingsActivity> controller = start();
        // There is no result before any change.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
        // The stroke action is recorded before recreation.
        controller.get().settingsUpdated(SettingsAction.ACTION_UPDATE_STROKE);

        controller.recreate();
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        // Each flag is stored in the extras under the action's name.
        assertTrue(shadowOf(controller.get()).getResultIntent().getBooleanExtra("ACTION_UPDATE_STROKE", false));

        // The restored flags are resent with the next change.
        controller.get().settingsUpdated(SettingsAction.ACTION_CHANGE_COLOR);
        Intent result = shadowOf(controller.get()).getResultIntent();
        assertEquals("settings_updated", result.getAction());
        assertTrue(result.getBooleanExtra("ACTION_UPDATE_STROKE", false));
        assertTrue(result.getBooleanExtra("ACTION_CHANGE_COLOR", false));
        // With a default of true, this passes only if the colour-blind flag is present and false,
        // not merely missing.
        assertFalse(result.getBooleanExtra("ACTION_UPDATE_COLORBLIND", true));
    }
}
