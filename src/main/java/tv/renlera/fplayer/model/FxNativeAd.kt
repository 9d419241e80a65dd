package tv.renlera.fplayer.model

/**
 * A card shown among list rows: one of the app's own (share, notice, rating, purchase, or an
 * empty slot) or an ad network's.
 */
class FxNativeAd(val adType: AdType) {

    enum class AdType {
        FX_EMPTY,
        FX_SHARE,
        FX_NOTICE,
        FX_RATING,
        FX_IAP,
        ADMOB
    }

    /** The app's own cards hold nothing to free, and no ad network is linked into the app. */
    fun destroyAd() {
    }
}
