/*
 * Reads both values from private shared preferences on every access; account defaults to empty,
 * and subAccount falls back to account.
 */
package my.beeline.hub.coredata.accountprefs

import android.content.Context

class AccountPreferences(context: Context) : AccountHolder {

    private val preferences = context.getSharedPreferences("PreferencesImpl", Context.MODE_PRIVATE)
    override val account: String get() = preferences.getString("PHONE_NUMBER", "")!!
    override val subAccount: String get() = preferences.getString("SUB_ACCOUNT", account)!!

    companion object
}
