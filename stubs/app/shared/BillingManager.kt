package app.shared

/**
 * Stand-in for the app-store billing client, which is not here. No store answers, so billing is
 * never ready and the user is never premium.
 */
object BillingManager {
    @JvmStatic
    fun isReady(): Boolean = false

    @JvmStatic
    fun isPremium(): Boolean = false
}
