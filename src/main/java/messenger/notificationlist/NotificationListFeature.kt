package messenger.notificationlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.feature.messenger.ui.notificationlist.NotificationListFragment
import navigation4.Screen

/**
 * The notification list as a tab screen of the main activity.
 */
class NotificationListFeature : Screen {
    override fun getScreenName(): String = NotificationListFeature::class.java.name

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment = NotificationListFragment.newInstance
}
