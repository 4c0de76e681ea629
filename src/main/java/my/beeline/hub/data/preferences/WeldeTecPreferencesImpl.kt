/*
 * Keeps four WeldeTec strings in their own FIXED_INTERNET_PREFERENCES_KEY store, separate from the
 * ChatTokenPreferences and PreferencesImpl stores used in this package. Each property reads its
 * key directly and writes through the androidx edit block, so no editor is held between calls. The
 * four keys are independent, and a write touches only its own key.
 */
package my.beeline.hub.data.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class WeldeTecPreferencesImpl(context: Context) : WeldeTecPreferences {
    /**
     * Opened eagerly at construction, unlike the lazy store in
     * NotificationPermissionPreferencesImpl.
     */
    private val sp: SharedPreferences = context.getSharedPreferences(FIXED_INTERNET_PREFERENCES_KEY, Context.MODE_PRIVATE)

    /**
     * A missing key reads as an empty string through orEmpty, so callers never see null; storing
     * "" reads back the same as never storing anything. The same holds for all four properties.
     */
    override var weldeTecAccountForUnitedDashboard: String
        get() = sp.getString(FIXED_INTERNET_ACCOUNT_UNITED_DASHBOARD, null).orEmpty()
        set(account) {
            // The androidx edit block defaults to commit = false and so applies the write
            // asynchronously to disk, while the in-memory value that the getter reads updates at
            // once.
            sp.edit {
                putString(FIXED_INTERNET_ACCOUNT_UNITED_DASHBOARD, account)
            }
        }

    override var weldeTecActiveOrderId: String
        get() = sp.getString(FIXED_INTERNET_ACTIVE_ORDER_ID, null).orEmpty()
        set(orderId) {
            // An empty orderId is stored as is and cannot be told apart from an order id that was
            // never set.
            sp.edit {
                putString(FIXED_INTERNET_ACTIVE_ORDER_ID, orderId)
            }
        }

    override var weldeTecContactNumber: String
        get() = sp.getString(FIXED_INTERNET_CONTACT_NUMBER, null).orEmpty()
        set(contactNumber) {
            sp.edit {
                putString(FIXED_INTERNET_CONTACT_NUMBER, contactNumber)
            }
        }


    /**
     * Kept apart from weldeTecContactNumber; writing one leaves the other unchanged.
     */
    override var weldeTecContactNumberForAccountChange: String
        get() = sp.getString(FIXED_INTERNET_CONTACT_NUMBER_FOR_ACCOUNT_CHANGE, null).orEmpty()
        set(contactNumber) {
            sp.edit {
                putString(FIXED_INTERNET_CONTACT_NUMBER_FOR_ACCOUNT_CHANGE, contactNumber)
            }
        }

    /**
     * Every key uses the FIXED_INTERNET prefix even though the properties are named weldeTec, so
     * renaming a constant would orphan values already stored.
     */
    companion object {
        private const val FIXED_INTERNET_PREFERENCES_KEY = "FIXED_INTERNET_PREFERENCES_KEY"
        private const val FIXED_INTERNET_ACTIVE_ORDER_ID = "FIXED_INTERNET_ACTIVE_ORDER_ID"
        private const val FIXED_INTERNET_CONTACT_NUMBER = "FIXED_INTERNET_CONTACT_NUMBER"
        private const val FIXED_INTERNET_ACCOUNT_UNITED_DASHBOARD = "FIXED_INTERNET_ACCOUNT_UNITED_DASHBOARD"
        private const val FIXED_INTERNET_CONTACT_NUMBER_FOR_ACCOUNT_CHANGE = "FIXED_INTERNET_CONTACT_NUMBER_FOR_ACCOUNT_CHANGE"
    }
}
