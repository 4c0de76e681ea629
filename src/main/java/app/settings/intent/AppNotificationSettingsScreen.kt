/*
 * Opens the system notification settings for a package, and picks the Intent by API level because
 * the dedicated notification action exists only from Android O.
 */
package app.settings.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import navigation4.Screen

class AppNotificationSettingsScreen(private val packageName: String) : Screen {

    override fun getScreenName(): String = AppNotificationSettingsScreen::class.java.name

    override fun createFragment(q: FragmentFactory): Fragment? = null

    /**
     * From API 26 the package name goes in EXTRA_APP_PACKAGE; older devices fall back to the
     * app-details page, which is addressed by a package URI instead.
     */
    override fun createIntent(context: Context): Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .apply { putExtra(Settings.EXTRA_APP_PACKAGE, packageName) }
    } else Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.parse("package:$packageName")
    }
}
