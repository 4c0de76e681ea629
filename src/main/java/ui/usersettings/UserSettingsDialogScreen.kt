/*
 * Navigation screen that opens the user settings activity through an intent and offers no fragment
 * form.
 */
package ui.usersettings

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.ui.dialog.user_settings.UserSettingsDialogActivity
import navigation4.Screen

class UserSettingsDialogScreen : Screen {

    override fun createIntent(context: Context): Intent {
        return Intent(context, UserSettingsDialogActivity::class.java)
    }

    override fun getScreenName(): String {
        return UserSettingsDialogScreen::class.java.name
    }

    /**
     * Calls the default but discards it and returns null, so this screen is reached only through
     * createIntent.
     */
    override fun createFragment(fragmentManager: FragmentFactory): Fragment? {
        super.createFragment(fragmentManager)
        return null
    }
}
