// Stand-in for the ad SDK's ad size; the SDK is not in the tree.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width, height;

    private AdSize(int pWidth, int pHeight) {
        width = pWidth;
        height = pHeight;
    }

    /** An anchored banner of the given width in dp (50 dp high here). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
