/*
 * Initializes the Mobile Ads SDK, waits one second, then configures the holder's ad view on the
 * activity's lifecycle scope and loads a request. The ad size is an anchored adaptive banner whose
 * width is the container's width, or the window width when the container reports zero, converted
 * to dp.
 */
package ads

import android.app.Activity
import android.os.Build
import android.view.WindowInsets
import com.fendanor.game2048.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil

class SmallBannerLoader(private val host: AdViewHolder) {

    suspend operator fun invoke() {
        val activity = this.host.activity

        MobileAds.initialize(activity)

        delay(1000L)

        // Configuration runs in a coroutine tied to the activity's lifecycle, so invoke returns
        // without waiting for the load.
        activity.lifecycleScope.launch {
            host.adView.adUnitId = activity.getString(R.string.ad_unit_id)
            host.adView.adSize = getSmallSize(activity)
            val adRequest = AdRequest.Builder().build()
            host.adView.loadAd(adRequest)
        }
    }

    private fun getSmallSize(activity: Activity): AdSize {
        val adWidthPixels = if (this.host.adViewContainer.width != 0) {
            this.host.adViewContainer.width
        } else {
            // Container not laid out yet: use the window width without the system bars.
            if (Build.VERSION.SDK_INT >= 30) {
                val windowMetrics = activity.windowManager.currentWindowMetrics
                val bounds = windowMetrics.bounds
                val windowInsets = windowMetrics.windowInsets
                val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                bounds.width() - (insets.left + insets.right)
            } else {
                val display = activity.resources.displayMetrics
                display.widthPixels
            }
        }

        val display = activity.resources.displayMetrics
        // Converts pixels to dp, rounding up: 1080 px at density 2.75 gives ceil(392.7) = 393.
        val adWidth = ceil(adWidthPixels / display.density).toInt()

        // The SDK picks the height for the current orientation from this width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }
}
