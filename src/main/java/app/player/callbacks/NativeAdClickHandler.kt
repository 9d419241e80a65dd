/*
 * Wraps a click callback so an ad view can pass on which ad type was clicked.
 */
package app.player.callbacks

import tv.renlera.fplayer.model.FxNativeAd

class NativeAdClickHandler(private val clickListener: (FxNativeAd.AdType) -> Unit) {
    fun dispatchAdClick(nativeAdType: FxNativeAd.AdType) {
        clickListener(nativeAdType)
    }
}
