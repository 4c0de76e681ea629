/*
 * Navigation screen that opens the system app-details settings page for the given package through
 * an Intent rather than a fragment.
 */
package app.settings.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import navigation4.Screen

class AppDetailsSettingsScreen(private val packageName: String) : Screen {
    override fun getScreenName(): String = AppDetailsSettingsScreen::class.java.name

    /**
     * Returns no fragment, so this screen is provided through createIntent.
     */
    override fun createFragment(q: FragmentFactory): Fragment? = null

    override fun createIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // Uri.fromParts builds a package-scheme URI that tells the settings page which app to
            // show.
            this.data = Uri.fromParts("package", packageName, null)
        }
}
