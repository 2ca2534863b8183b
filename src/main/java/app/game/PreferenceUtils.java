/*
 * Reads an int preference by key, falling back to the integer resource whose id is passed as
 * defValue, resolved through the companion's context.
 */
package app.game;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.fendanor.game2048.Game;

public final class PreferenceUtils { 
    
    public static int getIntPreference(@NonNull final Game.GameCompanion receiver, final int defValue,
            @NonNull final SharedPreferences preferences, @NonNull final String key) {
        return preferences.getInt(key, receiver.getContext().getResources()
                .getInteger(defValue));
    }
}
