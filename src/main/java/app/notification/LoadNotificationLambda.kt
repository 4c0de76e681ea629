/*
 * Collects the source's notification flow until cancelled, passing each emission to
 * LoadNotificationCollector; collectLatest cancels an unfinished update when a newer list arrives.
 */
package app.notification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class LoadNotificationLambda(
    private val viewModel: NotificationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.source.notifications().collectLatest(
            LoadNotificationCollector(viewModel)
        )
    }
}
