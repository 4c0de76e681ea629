/*
 * Builds Intents for the SettingsActivity, which receives a tab name under Tab.ARG. The tab
 * defaults to the profile tab. accountsIntent is getIntent with the accounts tab. The email screen
 * gets no extras.
 */
package my.beeline.hub.dynamic_feature

import android.content.Intent
import my.beeline.hub.metadata.AppIdHolder

object SettingsFacade {

    val accountsIntent: Intent
        get() = getIntent(Tab.ACCOUNTS)

    fun changeEmailIntent() = Intent().apply {
            setClassName(
                AppIdHolder.applicationId,
        "my.beeline.hub.settings.email.AddEmailActivity"
            )
        }

    fun getIntent(tab: String = Tab.PROFILE) = Intent().apply {
        setClassName(
            AppIdHolder.applicationId,
        "my.beeline.hub.settings.SettingsActivity"
        )

        putExtra(Tab.ARG, tab)
    }

    /**
     * Holds the extra key and the tab values that SettingsActivity can be given.
     */
    object Tab {
        const val ARG = "tab"

        const val PROFILE = "profile"
        const val ACCOUNTS = "accounts"
    }
}
