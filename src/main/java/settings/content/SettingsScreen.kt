/*
 * Describes the settings screen for navigation. Its name is its class name, it opens
 * SettingsActivity through an intent, and createFragment returns null.
 */
package settings.content

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.settings.SettingsActivity
import navigation4.Screen

class SettingsScreen : Screen {
    override fun getScreenName(): String = this::class.java.name

    override fun createFragment(host: FragmentFactory): Fragment? {
        super.createFragment(host)
        return null
    }

    override fun createIntent(context: Context): Intent {
        return Intent(context, SettingsActivity::class.java)
    }
}
