/*
 * Reads account strings from SharedPreferences; preferences is lateinit and must be assigned
 * before either getter runs.
 */
package app.account

import android.content.SharedPreferences

/**
 * SharedPreferences-based implementation of AccountInfo2.
 */
class PhonePreferences : AccountInfo2 {

  lateinit var preferences: SharedPreferences

  override fun getMainAccount(): String {
    return preferences.getString("PHONE_NUMBER", "")!!
  }

  override fun getSubAccount(): String {
    val mainAccount = getMainAccount()
    // With no stored sub account, the main account is returned instead.
    return preferences.getString("SUB_ACCOUNT", mainAccount)!!
  }
}
