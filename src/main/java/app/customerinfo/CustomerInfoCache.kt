/*
 * Stores CustomerInfo as JSON in a private SharedPreferences file and reads it back.
 * CustomerInfoFetcher writes it through the exposed preferences and gson. clear empties the whole
 * file, not just the one key.
 */
package app.customerinfo

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import my.beeline.hub.data.auth.LogoutCleanable
import my.beeline.hub.data.models.customerInfo.CustomerInfo

class CustomerInfoCache(
    application: Application,
    val gson: Gson
) : LogoutCleanable {
    val preferences = application.getSharedPreferences("customer_info_preferences", Context.MODE_PRIVATE)

    /**
     * Returns null when nothing is stored under the key; otherwise Gson rebuilds the object from
     * the stored JSON.
     */
    fun getCustomerInfo(): CustomerInfo? =
        preferences.getString(CUSTOMER_INFO_PREFERENCE_KEY, null)
            ?.let { gson.fromJson(it, CustomerInfo::class.java) }

    override fun clear() {
        preferences.edit { clear() }
    }
}
