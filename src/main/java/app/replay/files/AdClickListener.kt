package app.replay.files

import tv.renlera.fplayer.model.FxNativeAd

/** Told when the user taps a house or ad card in a list. */
interface AdClickListener {
    fun onAdClick(adType: FxNativeAd.AdType)
}
