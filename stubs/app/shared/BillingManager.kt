package app.shared

import androidx.annotation.VisibleForTesting

/**
 * Stand-in for the app-store billing client, which is not here. No store answers, so billing is
 * never ready and the user is never premium; only a test's own call may set premium.
 */
object BillingManager {
    private var premium = false

    @JvmStatic
    fun isReady(): Boolean = false

    @JvmStatic
    fun isPremium(): Boolean = premium

    @VisibleForTesting
    fun setPremiumForTest(value: Boolean) {
        premium = value
    }
}
