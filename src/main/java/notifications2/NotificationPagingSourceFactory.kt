/*
 * Creates a new NotificationPagingSource, backed by the view model's repository, each time the
 * pager asks for one. It stores that source in the shared holder so the caller can later
 * invalidate the most recent one.
 */
package notifications2

import kotlin.jvm.internal.Ref

class NotificationPagingSourceFactory(
    private val resultHolder: Ref.ObjectRef<NotificationPagingSource>,
    private val chatId: Long,
    private val viewModel: NotificationsViewModel,
    private val pageSize: Int,
) : () -> NotificationPagingSource {
    override fun invoke(): NotificationPagingSource {
        return NotificationPagingSource(
            chatId = chatId,
            notificationInteractor = viewModel.repository,
            pageSize = pageSize,
        ).also { resultHolder.element = it }
    }
}
