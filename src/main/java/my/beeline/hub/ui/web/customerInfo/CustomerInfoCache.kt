/*
 * Keeps a single CustomerInfo as a Gson JSON string in private SharedPreferences and reads it back
 * on demand. On logout, clear empties this whole preferences file, not just the one key.
 */
package my.beeline.hub.ui.web.customerInfo

import android.app.Application
import android.content.Context.MODE_PRIVATE
import androidx.core.content.edit
import com.google.gson.Gson
import my.beeline.hub.data.auth.LogoutCleanable
import my.beeline.hub.data.models.customerInfo.CustomerInfo

class CustomerInfoCache(
    application: Application,
    private val gson: Gson,
) : LogoutCleanable {
    private val preferences = application.getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE)

    override fun clear() {
        preferences.edit {
            clear()
        }
    }

    /**
     * Every read decodes the stored JSON, so checking emptiness costs a full parse.
     */
    val isEmpty: Boolean
        get() = load() == null

    /**
     * Returns null when nothing has been saved yet or after clear.
     */
    fun load(): CustomerInfo? =
        preferences.getString(PREFERENCES_NAME_CUSTOMER_INFO, null)?.let {
            gson.fromJson(it, CustomerInfo::class.java)
        }

    fun save(customerInfo: CustomerInfo) {
        val customerInfoJson = gson.toJson(customerInfo)
        // The androidx edit helper applies the change asynchronously by default and overwrites any
        // earlier value under this key.
        preferences.edit {
            putString(PREFERENCES_NAME_CUSTOMER_INFO, customerInfoJson)
        }
    }

    private companion object {
        private const val PREFERENCES_NAME = "customer_info_preferences"
        private const val PREFERENCES_NAME_CUSTOMER_INFO = "customer_info"
    }
}
