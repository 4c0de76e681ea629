/*
 * Declares reading and writing of the stored balance visibility flag.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.pref

interface BalancePreferences {
    fun getBalanceVisibilityState(): Boolean
    fun setBalanceVisibilityState(isVisible: Boolean)
}
