/*
 * Navigation target that opens B2BNotificationActivity with the suffix in the "SUFFIX" extra.
 * createFragment runs the interface default but always returns null, so this screen supplies no
 * fragment.
 */
package notification

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.ui.b2b.notification.B2BNotificationActivity
import navigation4.Screen

class NotificationScreen(private val suffix: String) : Screen {

    override fun createIntent(context: Context): Intent {
        return Intent(context, B2BNotificationActivity::class.java).apply {
            putExtra("SUFFIX", suffix)
        }
    }

    override fun getScreenName(): String = this::class.java.name

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment? {
        super.createFragment(fragmentFactory)
        return null
    }
}
