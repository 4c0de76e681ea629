/*
 * Marks all queued notifications as read in the repository, emptying the queue first; failures are
 * only printed.
 */
package notifications2

internal suspend fun NotificationsViewModel.markPendingAsRead() {
    try {
        val notifications = pendingMarkAsRead.toList()
        pendingMarkAsRead.clear()
        repository.markAsRead(notifications)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
