/*
 * Persists the balance visibility flag in a private SharedPreferences file, so the stored value
 * lasts beyond a single screen's lifetime.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.pref

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class BalancePreferencesImpl(context: Application) : BalancePreferences {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("BalancePrefImpl", Context.MODE_PRIVATE)

    override fun getBalanceVisibilityState(): Boolean {
        // Returns false when nothing has been stored yet, so a first read reports the balance as
        // not visible.
        return preferences.getBoolean(BALANCE_VISIBILITY_STATE, false)
    }

    override fun setBalanceVisibilityState(isVisible: Boolean) {
        // The core-ktx edit block applies the change asynchronously by default, without waiting
        // for the disk write.
        preferences.edit {
            putBoolean(BALANCE_VISIBILITY_STATE, isVisible)
        }
    }

    companion object {
        private const val BALANCE_VISIBILITY_STATE = "BALANCE_VISIBILITY_STATE"
    }

}
