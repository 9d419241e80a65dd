/*
 * Holds the state flags for one native ad slot, whose ad unit id is fixed at construction by its
 * slot type. loadAd only moves the flags into a loading state and markFailed sets the failure
 * flag. canShow and getNativeAd always report nothing to show. Nothing here sets loaded, so
 * isLoaded stays false unless a caller assigns it.
 */
package app.ads

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import tv.renlera.fplayer.model.FxNativeAd
import tv.renlera.replay.models.AdSetModel

class NativeAdSlot(val adSlotType: AdSlotType) {
	val adUnitId:String
	var currentAdUnitId:String
	var ads: MutableList<FxNativeAd> = mutableListOf()
	var ready = true
	var loaded = false
	var loading = false
	var adFailed = false
	var loadAttempt = 1
	var requestInFlight = AtomicBoolean(true)
	var errorMessage: String? = ""
	var enabled: Boolean = true

	init {
		this.adUnitId = adUnitIdFor(adSlotType)
		// currentAdUnitId starts equal to adUnitId but, unlike it, can be reassigned.
		this.currentAdUnitId = adUnitId
	}

	private fun adUnitIdFor(adSlotType: AdSlotType): String {
		return when (adSlotType) {
			AdSlotType.FXNATIVE_MAINLIST -> {
				"<ADMOB_MAINLIST_AD_UNIT_ID>"
			}
			AdSlotType.FXNATIVE_BIGLIST -> {
				"<ADMOB_BIGLIST_AD_UNIT_ID>"
			}
			AdSlotType.FXNATIVE_EXIT -> {
				"<ADMOB_EXIT_AD_UNIT_ID>"
			}
			AdSlotType.FXNATIVE_PAUSE -> {
				"<ADMOB_PAUSE_AD_UNIT_ID>"
			}
		}
	}

	// Only the load state is updated; no ad request is made here
	fun loadAd(context: Context, model: AdSetModel?, callback: (() -> Unit)?) {
		loading = true
		adFailed = false
		ready = false
	}

	companion object {
		/**
		 * True once any non-empty purchase token is stored in PurchasePrefs.
		 */
		val hasPurchaseToken: Boolean
			get() = PurchasePrefs.purchaseToken.isNotEmpty()
	}

	fun canShow(): Boolean {
		return false
	}

	fun markFailed() {
		adFailed = true
	}

	fun getNativeAd(): FxNativeAd? {
		return null
	}
	fun isLoaded() : Boolean {
		return loaded
	}
}
