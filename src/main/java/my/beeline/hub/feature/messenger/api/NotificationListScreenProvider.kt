/*
 * Supplies the notification list Screen, with no arguments.
 */
package my.beeline.hub.feature.messenger.api

import my.beeline.hub.navigation.Screen

interface NotificationListScreenProvider {
    fun getScreen(): Screen
}
