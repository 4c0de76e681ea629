/*
 * Describes the notifications activity as a navigation Screen. It builds the launch intent from
 * the stored args, keeps the interface's default fragment creation and reports its own class name
 * as the screen name.
 */
package notifications2

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.menu.chat.ui.notifications.NotificationsActivity
import my.beeline.hub.menu.chat.ui.notifications.NotificationsActivityArgs
import navigation4.Screen

class NotificationsActivityDestination(
    private val args: NotificationsActivityArgs,
) : Screen {

    override fun createIntent(context: Context): Intent {
        return NotificationsActivity.getNewIntent(context, args)
    }

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment? {
        return super.createFragment(fragmentFactory)
    }

    override fun getScreenName(): String = NotificationsActivityDestination::class.java.name
}
