/*
 * Closes the delete dialog, deletes the selected ids in the repository and analytics, moves them
 * to deletedIds and leaves selection mode; any exception emits DeleteFailed instead.
 */
package notifications2

suspend fun NotificationsViewModel.deleteSelectedNotifications() {
    try {
        state.value = state.value.copy(isDeleteDialogShown = false, isDeleteInProgress = true)
        repository.deleteNotifications(selectedIds.toList())
        analytics.deleteNotifications(selectedIds.toList())
        deletedIds.addAll(selectedIds)
        // Cleared only after both calls and addAll, because each of them reads selectedIds.
        selectedIds.clear()
        onBackPressed()
    } catch (e: Exception) {
        eventChannel.emit(NotificationsViewModel.UiEvent.DeleteFailed)
        e.printStackTrace()
    } finally {
        // Runs on success and failure alike, so the progress flag never stays set.
        state.value = state.value.copy(isDeleteInProgress = false)
    }
}
