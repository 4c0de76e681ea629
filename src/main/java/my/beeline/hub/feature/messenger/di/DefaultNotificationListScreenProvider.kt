/*
 * Offers the notification list in two forms: a fragment screen for screen-based navigation and a
 * feature object as navigation destinations, each built anew per call.
 */
package my.beeline.hub.feature.messenger.di

import my.beeline.hub.feature.messenger.api.NotificationListScreenProvider
import my.beeline.hub.feature.messenger.ui.notificationlist.NotificationListFragment
import my.beeline.hub.navigation.BeeFragmentScreen
import my.beeline.hub.navigation.Screen

class DefaultNotificationListScreenProvider : NotificationListScreenProvider, navigation.DestinationProvider {
    override fun getScreen(): Screen {
        // The screen is keyed by the fixed name "notifications_list", and the lambda yields the
        // list fragment.
        return BeeFragmentScreen("notifications_list") { NotificationListFragment.newInstance }
    }

    override fun getDestinations() = messenger.notificationlist.NotificationListFeature()
}
