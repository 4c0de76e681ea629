package roaming.ui

import app.data.remote.NotificationFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import roaming.ConnectedServicesContract

/**
 * Loads the roaming notification into the view model's state and ends the loading; on an error
 * only the loading flag is cleared.
 */
internal class LoadNotificationCoroutine(
    private val viewModel: RoamingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.roamingNotificationUseCase.fetchNotification()
        viewModel.mutableState.update { state ->
            if (result is NotificationFetcher.NotificationResult.Success) {
                state.copy(
                    isLoading = false,
                    notificationData = ConnectedServicesContract.RoamingNotificationData(
                        title = result.notification.title,
                        subtitle = result.notification.message,
                    ),
                )
            } else {
                state.copy(isLoading = false)
            }
        }
    }
}
