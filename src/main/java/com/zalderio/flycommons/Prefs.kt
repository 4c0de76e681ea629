/*
 * Exposes SharedPreferenceManager.instance through static-style getters and one typed save;
 * FlyUtils reads keys such as licenseKey, i_vector, profile_i_vector and username through it.
 */
package com.zalderio.flycommons

object Prefs {

    /**
     * Captured once when Prefs is first initialized; every method except getAdminUserJID goes
     * through this field.
     */
    private val sharedPreferenceManager = SharedPreferenceManager.instance

    @JvmStatic
    fun getString(key: String): String {
        return sharedPreferenceManager.getString(key)
    }

    @JvmStatic
    fun getInt(key: String): Int {
        return sharedPreferenceManager.getInt(key)
    }

    @JvmStatic
    fun getBoolean(key: String): Boolean {
        return sharedPreferenceManager.getBoolean(key)
    }

    @JvmStatic
    fun getUserJID(): String {
        return sharedPreferenceManager.getCurrentUserJid()
    }

    @JvmStatic
    fun getAdminUserJID(): String {
        return  SharedPreferenceManager.instance.getString("adminUser")
    }

    fun clearAll() = sharedPreferenceManager.clearAllPreference()

    fun save(key: String, value: Any) {
        // Dispatches on the runtime type; any other type, including Long or Float, throws
        // IllegalArgumentException and nothing is stored.
        when (value) {
            is String ->
                sharedPreferenceManager.storeString(key, value)
            is Int ->
                sharedPreferenceManager.storeInt(key, value)
            is Boolean ->
                sharedPreferenceManager.storeBoolean(key, value)
            else           -> throw IllegalArgumentException("Data Other than String, Int and Boolean is not supported yet")
        }
    }
}
