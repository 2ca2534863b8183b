// Stand-in for the ad SDK's logger (obfuscated name q3.h1_2); the SDK is not in the tree.
package q3;

import android.util.Log;

public final class h1_2 {
    private h1_2() {
    }

    public static void l(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
