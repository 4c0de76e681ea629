/*
 * Persists the map as one JSON string under DISPATCHED_OTP in the PreferencesImpl store, shared
 * with CookiePreferencesImpl; each set replaces the whole map.
 */
package my.beeline.hub.data.preferences

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

private const val DISPATCHED_OTP = "DISPATCHED_OTP"

internal class MainAuthPreferencesImpl(
    context: Context,
) : MainAuthPreferences {

    private val gson = Gson()
    private val sp: SharedPreferences = context.getSharedPreferences("PreferencesImpl", Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = sp.edit()

    override fun getDispatchedOtpList(): Map<String, Long> {
        // With no stored value it returns an empty mutable map, so callers get a map rather than
        // null.
        return sp.getString(DISPATCHED_OTP, null)?.let {
            gson.fromJson<Map<String, Long>>(it, MAP_STRING_LONG_TYPE)
        } ?: mutableMapOf()
    }

    override fun setDispatchedOtpList(store: Map<String, Long>) {
        editor.putString(DISPATCHED_OTP, gson.toJson(store)).apply()
    }

    companion object {
        /**
         * TypeToken keeps the generic Map<String, Long> type, which a plain class literal would
         * lose to erasure.
         */
        private val MAP_STRING_LONG_TYPE = object : TypeToken<Map<String, Long>>() {}.type
    }
}
