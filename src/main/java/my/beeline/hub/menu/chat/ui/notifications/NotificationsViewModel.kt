/*
 * Drives a paged notification list for one category, tracks which items the user has seen and
 * deleted, and holds the selection, action menu and delete dialog state for the screen. init must
 * run first: it builds the pager and starts watching the unread count, which reloads the list when
 * the count grows. The UI reports visible items through onReadNotifications, which queues their
 * ids. onNeedToMarkAsRead then decides when onMarkAsRead sends the queued batch. Screen state is
 * published as one immutable State on flow. One-shot events such as copy, share, finish and delete
 * errors go out on commandFlow.
 */
package my.beeline.hub.menu.chat.ui.notifications

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.MessagesAnalytics
import my.beeline.hub.data.notifications.UnreadMessagesCountSource
import my.beeline.hub.feature.messenger.api.model.notifications.ActionsType
import my.beeline.hub.feature.messenger.api.model.notifications.Notification
import my.beeline.hub.feature.messenger.api.model.notifications.NotificationAction
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.menu.chat.R
import my.beeline.hub.menu.chat.di.NotificationInteractor
import my.beeline.hub.menu.chat.ui.notifications.composeElements.DialogTexts
import my.beeline.hub.menu.chat.ui.notifications.composeElements.NotificationSelectionInfo
import my.beeline.hub.ui.common.base.BaseViewModel

internal class NotificationsViewModel(
    private val localizationManager: LocalizationManager,
    private val notificationInteractor: NotificationInteractor,
    private val unreadMessagesCountSource: UnreadMessagesCountSource,
    private val notificationAnalytics: MessagesAnalytics
) : BaseViewModel() {

    /**
     * Assigned only by init, so reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationsPager: Flow<PagingData<Notification>>
    /**
     * Set by init when there are unread messages, and cleared as soon as any visible item is
     * queued as read.
     */
    var isNeedScrollToUnreadItems = false
        private set

    var unreadMessagesQuantity = MAX_UNREAD_MESSAGES_QUANTITY
    /**
     * Last unread count seen from unreadMessagesCountSource, compared with each new emission to
     * detect new messages.
     */
    var lastUpdateUnreadMessagesQuantity = 0

    /**
     * Every id queued as read during this view model's life. It is never cleared, so an item
     * already handled is not queued again.
     */
    private val readMessagesIds = ArrayList<Long>()
    /**
     * Pending batch for the next mark-as-read request. It is guarded by its own lock because
     * onMarkAsRead drains it on a GlobalScope coroutine while the UI keeps adding to it.
     */
    private val markAsReadMessagesList = ArrayList<Long>()
    /**
     * Ids whose deletion request succeeded. The list hides them through isOnDeletedSet instead of
     * waiting for a reload.
     */
    private val deletedMessagesSet = LinkedHashSet<Long>()
    /**
     * The current multiselect selection, kept in insertion order. It is cleared on back or after a
     * successful delete.
     */
    private val markAsDeletedMessagesSet = LinkedHashSet<Long>()

    private var categoryName = ""

    private val mutableStateFlow = MutableStateFlow(State())
    val flow: StateFlow<State> = mutableStateFlow.asStateFlow()

    /**
     * No replay or buffer, so an event emitted while nothing is collecting is dropped.
     */
    private val mutableCommandFlow: MutableSharedFlow<Commands> = MutableSharedFlow()
    val commandFlow: SharedFlow<Commands> = mutableCommandFlow.asSharedFlow()

    val emptyLayoutTexts = EmptyLayoutData(
        title = localizationManager.getString("messages.notification.emptyPlacholder.title"),
        text = localizationManager.getString("messages.notification.emptyPlacholder.description")
    )

    val notificationActionsList = listOf(
        NotificationAction(
            ActionsType.SHARE,
            localizationManager.getString("messages.notification.actionsMenu.share"),
            R.drawable.ic_notifications_share
        ),
        NotificationAction(
            ActionsType.COPY,
            localizationManager.getString("messages.notification.actionsMenu.copy"),
            R.drawable.ic_notifications_copy
        ),
        NotificationAction(
            ActionsType.DELETE,
            localizationManager.getString("messages.notification.actionsMenu.delete"),
            R.drawable.ic_notifications_delete
        )
    )

    val deleteDialogTexts = DialogTexts(
        title = localizationManager.getString("messages.notification.deleteDialog.title"),
        text = localizationManager.getString("messages.notification.deleteDialog.text"),
        buttonPositiveText = localizationManager.getString("messages.notification.deleteDialog.delete"),
        buttonNegativeText = localizationManager.getString("messages.notification.deleteDialog.cancel")
    )


    fun init(categoryId: Long, categoryName: String, unreadMessages: Int = 0) {
        this.categoryName = categoryName
        unreadMessagesQuantity = unreadMessages
        lastUpdateUnreadMessagesQuantity = unreadMessages
        isNeedScrollToUnreadItems = unreadMessages > 0

        // The first page is made large enough to hold every unread message. For example, 25 unread
        // gives a page size of 25, while 3 unread gives 10.
        val pageSize = if (unreadMessages > NOTIFICATIONS_PAGE_SIZE) {
            unreadMessages
        } else {
            NOTIFICATIONS_PAGE_SIZE
        }
        // Updated by the factory each time the pager creates a source, so invalidate always
        // targets the newest one. It stays null until the pager first asks for a source.
        var notPagingSource: NotificationPagingSource? = null
        notificationsPager = Pager(
            config = PagingConfig(pageSize = pageSize),
            pagingSourceFactory = {
                NotificationPagingSource(categoryId, notificationInteractor, pageSize)
                    .also { notPagingSource = it }
            }
        ).flow
            .cachedIn(viewModelScope)
        // This collector lives as long as viewModelScope, and each call to init starts another
        // one.
        viewModelScope.launch {
            mutableStateFlow.value = mutableStateFlow.value.copy(title = categoryName)
            unreadMessagesCountSource.unreadMessagesCount.collect {
                // Only a rise reloads the list. If the last count was 2 and the source emits 5,
                // the source is invalidated; an emission of 1 is only recorded.
                if (it > lastUpdateUnreadMessagesQuantity) {
                    notPagingSource?.invalidate()
                }
                lastUpdateUnreadMessagesQuantity = it
            }
        }
    }

    fun isOnDeletedSet(id: Long): Boolean = deletedMessagesSet.contains(id)

    fun isOnReadList(id: Long): Boolean = readMessagesIds.contains(id)

    fun isOnSelectedSet(id: Long) = markAsDeletedMessagesSet.contains(id)

    fun onActionMenuCall(selectionInfo: NotificationSelectionInfo) {
        mutableStateFlow.value = mutableStateFlow.value.copy(
            isActionMenuShown = true,
            selectionInfo = selectionInfo
        )
    }

    /**
     * While the action menu or multiselect is open, back resets State to just the title and drops
     * the selection. With the delete dialog open it does nothing, and otherwise it asks the screen
     * to finish.
     */
    fun onBackPressedAction() {
        if (mutableStateFlow.value.isActionMenuShown || mutableStateFlow.value.isMultiselectModeOn) {
            mutableStateFlow.value = State(title = categoryName)
            markAsDeletedMessagesSet.clear()
        } else if (!mutableStateFlow.value.isDeleteDialogShown) {
            viewModelScope.launch {
                mutableCommandFlow.emit(Commands.OnFinishActivity)
            }
        }
    }

    fun onCallExtraBottomPadding() {
        mutableStateFlow.value = mutableStateFlow.value.copy(
            isExtraBottomPaddingNeeded = true
        )
    }

    /**
     * Toggles the id and rebuilds the title with the selection count appended, such as "<title>
     * 3". The delete button is enabled only while at least one id is selected.
     */
    fun onCheckedNotificationInMultiselectMode(id: Long) {
        if (markAsDeletedMessagesSet.contains(id)) {
            markAsDeletedMessagesSet.remove(id)
        } else {
            markAsDeletedMessagesSet.add(id)
        }
        mutableStateFlow.value = mutableStateFlow.value.copy(
            title = localizationManager.getString("messages.notification.multiselection.title").plus(
                " ${markAsDeletedMessagesSet.size}"
            ),
            isDeleteButtonActive = markAsDeletedMessagesSet.isNotEmpty()
        )
    }

    fun onCopyActionClick(notification: Notification) {
        viewModelScope.launch {
            notificationAnalytics.notificationActionCopyClick(notification.id)
            mutableCommandFlow.emit(
                Commands.OnCopyMessageCommand(
                    text = getNotificationTextContent(notification)
                )
            )
        }
        // With the action menu open this only closes it and resets State. Otherwise the same call
        // emits OnFinishActivity.
        onBackPressedAction()
    }

    fun onDeleteDialogCall(isVisible: Boolean) {
        mutableStateFlow.value = mutableStateFlow.value.copy(
            isDeleteDialogShown = isVisible
        )
    }

    /**
     * The selection moves to deletedMessagesSet only after deleteNotifications returns. If it
     * throws, the selection stays intact and OnDeletingError is emitted.
     */
    fun onDeleteNotifications() {
        viewModelScope.launch {
            try {
                mutableStateFlow.value = mutableStateFlow.value.copy(
                    isDeleteDialogShown = false,
                    isDeleteInProgress = true
                )
                notificationInteractor.deleteNotifications(
                    markAsDeletedMessagesSet.toList()
                )
                notificationAnalytics.notificationActionDeleteClick(
                    markAsDeletedMessagesSet.toList()
                )
                deletedMessagesSet.addAll(markAsDeletedMessagesSet)
                markAsDeletedMessagesSet.clear()

                // Leaves multiselect by resetting State to the title. The finally block below then
                // copies that fresh State with the progress flag off.
                onBackPressedAction()
            } catch (e: Exception) {
                mutableCommandFlow.emit(Commands.OnDeletingError)
                e.printStackTrace()
            } finally {
                mutableStateFlow.value = mutableStateFlow.value.copy(
                    isDeleteInProgress = false
                )
            }
        }
    }

    /**
     * Returning early on an empty batch avoids launching a request with nothing to send.
     */
    fun onMarkAsRead() {
        if (markAsReadMessagesList.isEmpty()) return
        // GlobalScope is not tied to viewModelScope, so the request still runs after the view
        // model is cleared.
        GlobalScope.launch {
            try {
                // The copy and the clear happen under one lock, so ids added meanwhile stay for
                // the next batch. If the request fails, these ids are not re-queued because
                // readMessagesIds still holds them.
                val ids = synchronized(markAsReadMessagesList) {
                    markAsReadMessagesList.toList().also { markAsReadMessagesList.clear() }
                }
                notificationInteractor.markAsReadNotifications(ids)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Entering multiselect hides the action menu and the extra padding, and selects the item that
     * triggered it.
     */
    fun onMultiselectCall(notification: Notification) {
        mutableStateFlow.value = mutableStateFlow.value.copy(
            isExtraBottomPaddingNeeded = false,
            isActionMenuShown = false,
            isMultiselectModeOn = true
        )

        onCheckedNotificationInMultiselectMode(notification.id)
    }

    fun onNeedToMarkAsRead(notifications: List<Notification>) {
        val unreadQuantity =
            notifications.count {
                !it.isRead
            }
        // Sends when the session's read count equals the unread count in this list, or once 4 ids
        // are pending. For example, a list with 6 unread items flushes when readMessagesIds
        // reaches 6.
        if (readMessagesIds.size == unreadQuantity || markAsReadMessagesList.size >= REQUEST_MARK_READ_QUANTITY) {
            onMarkAsRead()
        }
    }

    fun onReadNotifications(
        snapshotList: List<Notification>,
        listState: LazyListState
    ) {
        // Keeps visible items whose index lies inside the snapshot, that are unread and that are
        // not already queued. The index check covers layout items beyond the current snapshot.
        val itemsToRead = listState.layoutInfo.visibleItemsInfo
            .filterIndexed { _, item ->
                snapshotList.size > item.index &&
                        !snapshotList[item.index].isRead &&
                        !isOnReadList(snapshotList[item.index].id)
            }

        itemsToRead.forEach { item ->
            val messageId = snapshotList[item.index].id
            isNeedScrollToUnreadItems = false
            readMessagesIds.add(messageId)
            synchronized(markAsReadMessagesList) { markAsReadMessagesList.add(messageId) }
        }
    }

    fun onShareActionClick(notification: Notification) {
        viewModelScope.launch {
            notificationAnalytics.notificationActionShareClick(notification.id)
            mutableCommandFlow.emit(
                Commands.OnShareMessageCommand(
                    text = getNotificationTextContent(notification)
                )
            )
        }
        onBackPressedAction()
    }

    // Message text followed by the action URL on a new line, if there is one
    private fun getNotificationTextContent(notification: Notification): String =
        StringBuilder()
            .append(notification.message)
            .apply {
                notification.actionUrl?.let {
                    if (!it.isEmpty()) {
                        append("\n" + it)
                    }
                }
            }.toString()

    /**
     * One-shot events for the screen, delivered through commandFlow rather than State so they are
     * not replayed.
     */
    sealed class Commands {
        object OnFinishActivity : Commands()
        class OnCopyMessageCommand(val text: String) : Commands()
        class OnShareMessageCommand(val text: String) : Commands()
        object OnDeletingError : Commands()
    }

    /**
     * The whole screen state as one immutable value. Every change replaces it with a copy.
     */
    @Stable
    data class State(
        val title: String = "",
        val isExtraBottomPaddingNeeded: Boolean = false,
        val isActionMenuShown: Boolean = false,
        val isMultiselectModeOn: Boolean = false,
        val isDeleteDialogShown: Boolean = false,
        val isDeleteButtonActive: Boolean = false,
        val isDeleteInProgress: Boolean = false,
        val selectionInfo: NotificationSelectionInfo? = null
    )

    data class EmptyLayoutData(
        val title: String,
        val text: String
    )

    companion object {
        /**
         * Pending-batch size that triggers a mark-as-read request.
         */
        private const val REQUEST_MARK_READ_QUANTITY = 4
        private const val NOTIFICATIONS_PAGE_SIZE = 10
        /**
         * Starting value of unreadMessagesQuantity before init overwrites it.
         */
        private const val MAX_UNREAD_MESSAGES_QUANTITY = 0
    }

}
