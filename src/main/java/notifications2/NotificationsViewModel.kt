/*
 * Holds the notification screen's state in a StateFlow and sends one-off UI events through a
 * SharedFlow; the extension coroutines in this package read and change its public mutable fields.
 * toggleSelection fills selectedIds, and deleteSelectedNotifications consumes them. onBackPressed
 * either resets the state and selection or, when nothing is open, emits Dismiss. Localized texts
 * are resolved once when the object is built.
 */
package notifications2

import analytics.NotificationsAnalytics
import androidx.lifecycle.viewModelScope
import my.beeline.hub.ui.common.base.BaseViewModel
import app.notifications2.ActionType
import app.dashboard.Notification2
import app.notifications2.NotificationAction
import chat.notifications.ui.DialogTexts
import chat.notifications.ui.NotificationSelectionInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.data.notifications.UnreadMessagesCountSource
import notification.di.NotificationsInteractor

class NotificationsViewModel(
    val resources: Translator,
    val repository: NotificationsInteractor,
    val unreadCountSource: UnreadMessagesCountSource,
    val analytics: NotificationsAnalytics,
) : BaseViewModel() {

    var initialized = false
    var job: SharedFlow<Any>? = null
    /**
     * Last unread count seen by initCollect; only a larger new count reloads the paging source.
     */
    var lastUnreadCount = 0
    /**
     * Title that onBackPressed puts back when it resets State.
     */
    var defaultTitle = ""
    val items = mutableListOf<Notification2>()
    /**
     * Queue read by markPendingAsRead, which copies and clears it before sending.
     */
    val pendingMarkAsRead = mutableListOf<Notification2>()
    val deletedIds = mutableSetOf<Long>()
    /**
     * A set, so toggling the same id twice returns it to unselected.
     */
    val selectedIds = mutableSetOf<Long>()

    /**
     * Each change replaces the whole State with a copy, so uiState collectors get a new value.
     */
    val state = MutableStateFlow(State())
    val uiState = state.asStateFlow()
    /**
     * No replay or buffer is set, so events emitted while nobody collects are dropped.
     */
    val eventChannel = MutableSharedFlow<UiEvent>()
    val sharedEvents = eventChannel.asSharedFlow()

    /**
     * Translator is indexed by text key.
     */
    val emptyLayout = EmptyLayoutData(
        title = resources["messages.notification.emptyPlacholder.title"],
        text = resources["messages.notification.emptyPlacholder.description"]
    )
    val actionMenuItems = listOf(
        NotificationAction(
            id = ActionType.SHARE,
            title = resources["messages.notification.actionsMenu.share"],
            icon = R.drawable.ic_outlined_share_24
        ),
        NotificationAction(
            id = ActionType.COPY,
            title = resources["messages.notification.actionsMenu.copy"],
            icon = R.drawable.ic_outlined_copy_24
        ),
        NotificationAction(
            id = ActionType.DELETE,
            title = resources["messages.notification.actionsMenu.delete"],
            icon = R.drawable.ic_outlined_delete_24
        )
    )
    val deleteDialog = DialogTexts(
        title = resources["messages.notification.deleteDialog.title"],
        text = resources["messages.notification.deleteDialog.text"],
        confirmButton = resources["messages.notification.deleteDialog.delete"],
        dismissButton = resources["messages.notification.deleteDialog.cancel"],
    )

    data class State(
        val title: String = "",
        val isExtraBottomPaddingNeeded: Boolean = false,
        val isActionMenuShown: Boolean = false,
        val isMultiselectModeOn: Boolean = false,
        val isDeleteDialogShown: Boolean = false,
        val isDeleteButtonActive: Boolean = false,
        val isDeleteInProgress: Boolean = false,
        val selectionInfo: NotificationSelectionInfo? = null,
    )

    data class EmptyLayoutData(
        val title: String,
        val text: String
    )

    fun onSelectionChanged(selectionInfo: NotificationSelectionInfo) {
        state.value = state.value.copy(
            isActionMenuShown = true,
            selectionInfo = selectionInfo
        )
    }

    /**
     * Example: with the action menu open, a press resets State to defaultTitle and clears
     * selectedIds; with nothing open it emits Dismiss; with only the delete dialog shown it does
     * nothing.
     */
    fun onBackPressed() {
        if (state.value.isActionMenuShown || state.value.isMultiselectModeOn) {
            state.value = State(title = defaultTitle)
            selectedIds.clear()
        } else if (!state.value.isDeleteDialogShown) {
            // emit suspends, so it runs in a coroutine bound to the ViewModel's lifetime.
            viewModelScope.launch {
                eventChannel.emit(UiEvent.Dismiss)
            }
        }
    }

    /**
     * Example: selecting ids 5 and 9 sets the title to the multiselection text plus " 2" and
     * enables delete; deselecting both disables it again.
     */
    fun toggleSelection(id: Long) {
        if (selectedIds.contains(id)) selectedIds.remove(id)
        else selectedIds.add(id)
        state.value = state.value.copy(
            title = "${resources["messages.notification.multiselection.title"]} ${selectedIds.size}",
            isDeleteButtonActive = selectedIds.isNotEmpty()
        )
    }

    sealed class UiEvent {
        object Dismiss : UiEvent()
        object DeleteFailed : UiEvent()
        class ShareText(val text: String) : UiEvent()
        class CopyText(val text: String) : UiEvent()
    }

    fun setDeleteDialogShown(value: Boolean) {
        state.value = state.value.copy(isDeleteDialogShown = value)
    }

    /**
     * Example: message "Paid" with actionUrl "u" gives "Paid\nu"; a null or empty actionUrl leaves
     * only the message.
     */
    fun buildNotificationText(notification: Notification2): String {
        return StringBuilder().apply {
            append(notification.message)
            if (notification.actionUrl?.isNotEmpty() == true) {
                append("\n" + notification.actionUrl)
            }
        }.toString()
    }
}
