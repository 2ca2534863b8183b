package ads

/**
 * Loads the bottom banner into the holder's ad view.
 */
suspend fun AdViewHolder.showBanner() = SmallBannerLoader(this)()
