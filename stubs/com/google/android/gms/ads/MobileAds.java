// Stand-in for the ad SDK's MobileAds; the SDK is not in the tree.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
