/*
 * Stores user data as strings in a private SharedPreferences file, one key per property. Getters
 * read straight from the preferences. Setters write through one shared editor with apply, so disk
 * writes are asynchronous but later reads in this process see the new value. Sub-account, pay type
 * and type fall back to the stored phone number when unset, while phone number and refresh token
 * fall back to an empty string.
 */
package my.beeline.hub.analytics.beeline.preference

import android.content.Context
import android.content.SharedPreferences

internal class UserDataPreferencesImpl(context: Context) : UserDataPreferences {

    private val phoneNumberKey = "PHONE_NUMBER"
    private val subAccountKey = "SUB_ACCOUNT"
    private val payTypeKey = "PAY_TYPE"
    private val userTypeKey = "USER_TYPE"
    private val refreshTokenKey = "REFRESH_TOKEN"

    private val preferences: SharedPreferences =
        context.getSharedPreferences("UserDataImpl", Context.MODE_PRIVATE)

    /**
     * One editor is reused by every setter, so each apply commits everything staged on it so far.
     */
    private val editor: SharedPreferences.Editor = preferences.edit()

    override var phoneNumber: String
        get() = preferences.getString(phoneNumberKey, "")!!
        set(value) {
            editor.putString(phoneNumberKey, value).apply()
        }
    /**
     * With no saved sub-account and phone number set to "123", this returns "123".
     */
    override var subAccount: String
        get() = preferences.getString(subAccountKey, phoneNumber)!!
        set(value) {
            editor.putString(subAccountKey, value).apply()
        }
    override var payType: String
        get() = preferences.getString(payTypeKey, phoneNumber)!!
        set(value) {
            editor.putString(payTypeKey, value).apply()
        }
    override var type: String
        get() = preferences.getString(userTypeKey, phoneNumber)!!
        set(value) {
            editor.putString(userTypeKey, value).apply()
        }
    override var refreshToken: String
        get() = preferences.getString(refreshTokenKey, "")!!
        set(value) {
            editor.putString(refreshTokenKey, value).apply()
        }
}
