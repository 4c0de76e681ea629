/*
 * Contract for a notification list screen: it exposes observable state and takes refresh and
 * item-click input from the UI.
 */
package my.beeline.hub.feature.messenger.api.notificationlist

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.messenger.api.notificationlist.model.NotificationItem

interface NotificationListComponent {
    /**
     * A StateFlow always holds a current State, so new collectors get it at once.
     */
    val state: StateFlow<State>

    fun onRefresh()

    fun onClick(notificationItem: NotificationItem)

    data class State(
        val title: String,
        val categories: List<NotificationItem>,
        val isRefreshing: Boolean = false,
    )
}
