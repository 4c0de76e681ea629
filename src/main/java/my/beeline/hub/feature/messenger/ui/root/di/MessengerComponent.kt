/*
 * Describes the messenger root: two child components plus a state stream holding the header title
 * and the list of pages.
 */
package my.beeline.hub.feature.messenger.ui.root.di

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.messenger.api.notificationlist.NotificationListComponent
import my.beeline.hub.feature.messenger.ui.chatlist.di.ChatsListComponent

interface MessengerComponent {

    val chatListComponent: ChatsListComponent

    val notificationListComponent: NotificationListComponent

    /**
     * Because this is a StateFlow, it always holds a current value. A new State replaces the old
     * one rather than changing it.
     */
    val state: StateFlow<State>

    data class State(
        val title: String,
        val pages: List<Page>,
        val isShowNotificationsTitle: Boolean,
    ) {

        data class Page(
            val type: Type,
            val title: String,
            val hasBadge: Boolean,
        ) {

            /**
             * There are two page kinds, matching the two child component properties above.
             */
            enum class Type {
                CHAT_LIST,
                NOTIFICATION_LIST,
            }
        }
    }
}
