/*
 * Exposes the purchase token and last purchase time as properties that read and write Preferences
 * on every access, defaulting to an empty token and 0.
 */
package app.ads

import app.settings.labels.Preferences
import java.text.SimpleDateFormat

object PurchasePrefs {
	val DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("MM.dd HH:mm")

	var purchaseToken: String
		get() = Preferences.getString(Preferences.PURCHASE_TOKEN_KEY, "")
		set(value) {
			Preferences.putString(Preferences.PURCHASE_TOKEN_KEY, value)
		}
	var lastPurchaseTime: Long
		get() = Preferences.getLong(Preferences.LAST_PURCHASE_TIME_KEY, 0)
		set(value) {
			Preferences.putLong(Preferences.LAST_PURCHASE_TIME_KEY, value)
		}
}
