package notifications2

import kotlin.jvm.internal.Ref

/**
 * Suspends for as long as the unread count flow keeps emitting; the paging source is held by
 * reference so a later instance is invalidated.
 */
internal suspend fun NotificationsViewModel.initCollect(
    title: String,
    pagingSource: Ref.ObjectRef<NotificationsPagingSource?>,
) {
    state.value = state.value.copy(title = title)

    unreadCountSource.unreadMessagesCount
        .collect {
            // An equal or lower count never reloads, so reads and deletes do not reset the list.
            if (it > lastUnreadCount) {
                // A higher unread count means new notifications arrived, so the list is reloaded.
                pagingSource.element?.invalidate()
            }
            lastUnreadCount = it
        }
}
