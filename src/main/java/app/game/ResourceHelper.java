/*
 * Puts value under key into the given SparseIntArray, then returns the string resource stringId,
 * resolved through the companion's context; the two steps are independent.
 */
package app.game;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.fendanor.game2048.Game;

public final class ResourceHelper {
    
    @NonNull
    public static String putAndLoadString(@NonNull final SparseIntArray receiver, final int key,
            final int value, @NonNull final Game.GameCompanion companion, final int stringId) {
        receiver.put(key, value);
        return companion.getContext().getString(stringId);
    }
}
