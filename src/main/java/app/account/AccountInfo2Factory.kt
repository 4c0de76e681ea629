@file:JvmName("AccountInfo2Factory")

package app.account

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.WeldeTecPreferences

/**
 * The stored accounts of payment.di's `AccountInfo2(preferences, weldeTecPreferences)`: the main
 * account is the phone number; the sub account is the fixed-internet account of the united
 * dashboard when one is chosen, else the stored sub account (as PhonePreferences, the main one
 * when none is stored).
 */
fun AccountInfo2(preferences: Preferences, weldeTecPreferences: WeldeTecPreferences): AccountInfo2 =
    object : AccountInfo2 {
        override fun getMainAccount(): String = preferences.phoneNumber

        override fun getSubAccount(): String = weldeTecPreferences.weldeTecAccountForUnitedDashboard
            .ifEmpty { preferences.subAccount.ifEmpty { preferences.phoneNumber } }
    }
