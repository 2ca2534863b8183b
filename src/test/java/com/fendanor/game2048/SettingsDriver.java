/*
 * Drives the settings screen the way a user reaches it. The field initialiser starts a game with a
 * saved board. The constructor taps SETTINGS in the menu, takes the intent the game started for a
 * result, and builds SettingsActivity from that intent. backToGame presses Back until the activity
 * finishes, then hands the result code and intent to the game; this is how changes reach the
 * running game. snackbar, panelColour and tileColour read back what the screen and the board show.
 */
package com.fendanor.game2048;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.snackbar.Snackbar;

import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen as the running game's menu opens it, used as a user uses it. */
final class SettingsDriver {
    /**
     * This initialiser runs before the constructor body, so the game exists when the menu is
     * opened.
     */
    final GameDriver game = PlayTest.startWith(new int[][] {{2, 4, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
    final Intent intent;
    final SettingsActivity activity;

    SettingsDriver() {
        MenuTest.tapItem(game, MenuTest.openMenu(game), "SETTINGS");
        // backToGame passes this same intent back, so the game gets the result as the reply to its
        // own request.
        intent = shadowOf(game.game).getNextStartedActivityForResult().intent;
        activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    PreferenceFragmentCompat screen() {
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    /** Taps a preference's row on the current screen. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    void tap(String key) {
        // Binds the row to a fresh ViewHolder outside the list and clicks it. Idling the main
        // looper then lets posted work, such as a screen change or a dialog, happen before the
        // caller checks.
        RecyclerView list = screen().getListView();
        RecyclerView.Adapter adapter = list.getAdapter();
        int position = ((PreferenceGroup.PreferencePositionCallback) adapter).getPreferenceAdapterPosition(key);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the Colours screen from the root screen. */
    SettingsDriver colours() {
        // Tapping colors puts the Colours screen in settings_container, so screen() returns it
        // afterwards.
        tap("colors");
        return this;
    }

    /** Chooses a theme (a GameTheme name) in the theme list's dialog. */
    void theme(String name) {
        tap("pref_game_theme");
        ListPreference list = screen().findPreference("pref_game_theme");
        // The position of name among the entry values is the dialog row to click.
        int item = Arrays.asList(list.getEntryValues()).indexOf(name);
        ((AlertDialog) dialog()).getListView().performItemClick(null, item, item);
        ShadowLooper.idleMainLooper();
    }

    static Dialog dialog() {
        // This is the latest dialog shown anywhere, so it is only the right one straight after the
        // tap that opened it.
        return ShadowDialog.getLatestDialog();
    }

    static void press(int button) {
        ((AlertDialog) dialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Back until the settings finish, then hands their result to the game. */
    void backToGame() {
        // Back may first pop a sub-screen such as Colours, so it repeats until the activity
        // finishes. Idling after each press lets the pop complete.
        while (!activity.isFinishing()) {
            activity.onBackPressed();
            ShadowLooper.idleMainLooper();
        }
        // Delivers the activity's result code and intent to the game as the reply to the request
        // started from the menu.
        shadowOf(game.game).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    /** The text of the latest snackbar, or null. */
    String snackbar() {
        return snackbar(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first. If more than one snackbar is found, the one met last in
     * child order is returned.
     */
    private static String snackbar(View view) {
        String text = null;
        if (view instanceof Snackbar.SnackbarLayout) {
            return ((TextView) view.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = snackbar(((ViewGroup) view).getChildAt(i));
                if (found != null) text = found;
            }
        }
        return text;
    }

    /** The fill of a colour panel: a MaterialButton's background layer under its stroke layer. */
    static int panelColour(View panel) {
        // Unwraps the ripple, then the inset, then the layer list. Layer 1 is the fill, and the
        // default colour of its tint list is the colour shown.
        Drawable inset = ((RippleDrawable) panel.getBackground()).getDrawable(0);
        Drawable fill = ((LayerDrawable) ((InsetDrawable) inset).getDrawable()).getDrawable(1);
        return ((MaterialShapeDrawable) fill).getTintList().getDefaultColor();
    }

    /** The colour of the board's tiles showing this number. */
    int tileColour(int number) {
        // Searches the overlay layer's children for a tile whose label shows the number, skipping
        // tiles whose k is false. The first match gives the colour; with no match the test fails.
        for (s7.b_2 child : game.gameScreen().getOverlayLayer().r) {
            app.shader.ThemedTile tile = (app.shader.ThemedTile) child;
            if (tile.k && tile.mLabel.getText().toString().equals(String.valueOf(number))) return tile.u.a();
        }
        throw new AssertionError("no tile " + number);
    }
}
