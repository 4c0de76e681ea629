/*
 * Declares a component contract that exposes a read-only state stream, a selected sticky
 * notification held in its own mutable flow, and a loading flag. Its nested factory returns the
 * concrete PlanComponentImpl rather than the interface.
 */
package app.detailing.component

import app.colors.StickyNotification
import app.notifications2.Notification
import app.dashboard.NotificationList
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface PlanComponent {

    val state: StateFlow<State>

    fun setLoading(value: Boolean)
    fun setSelected(item: StickyNotification.StickyNotificationModel)

    val selectedFlow: MutableStateFlow<StickyNotification.StickyNotificationModel?>
    val isLoading: Boolean

    interface Factory {
        fun create(
            componentContext: ComponentContext
        ): PlanComponentImpl
    }

    /**
     * Every field defaults to null, so a State() built with no arguments carries no notifications,
     * model or list.
     */
    data class State(
        val stickyNotifications: kotlinx.collections.immutable.ImmutableList<StickyNotification>? = null,
        val notificationModel: StickyNotification? = null,
        val notificationOther: Notification? = null,
        val notificationList: NotificationList? = null
    )
}
