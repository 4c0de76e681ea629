/*
 * Collector that writes each list it receives into the view model's state as stickyNotifications,
 * replacing the previous list and keeping every other state field.
 */
package app.notification

import app.colors.StickyNotification
import kotlinx.coroutines.flow.update
import kotlinx.collections.immutable.ImmutableList

internal class LoadNotificationCollector(
    private val viewModel: NotificationViewModel
) : suspend (ImmutableList<StickyNotification>) -> Unit {
    override suspend fun invoke(value: ImmutableList<StickyNotification>) {
        viewModel.state.update {
            it.copy(stickyNotifications = value)
        }
    }
}
