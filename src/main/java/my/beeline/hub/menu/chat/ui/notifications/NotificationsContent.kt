/*
 * Draws the notifications screen from two view-model sources. The state flow, collected with the
 * lifecycle, drives the title, multiselect, action menu, dialog and progress overlay, while the
 * paging flow supplies the list items. The visible indices of the reversed list are fed back to
 * the view model so it can mark items read, and while the view model asks for it the list jumps to
 * index unreadMessagesQuantity - 1. Clicks go back to the view model; only opening a link and its
 * analytics event run here through the fragment. The action menu, delete dialog and progress
 * overlay are composed after the Scaffold, so they draw over it.
 */
package my.beeline.hub.menu.chat.ui.notifications

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.api.model.notifications.ActionsType
import my.beeline.hub.menu.chat.ui.notifications.composeElements.ActionsLayout
import my.beeline.hub.menu.chat.ui.notifications.composeElements.DeleteNotificationsDialog
import my.beeline.hub.menu.chat.ui.notifications.composeElements.NotificationItem
import my.beeline.hub.menu.chat.ui.notifications.composeElements.NotificationItemShimmer

/**
 * The category's notifications, newest at the bottom, over the fragment's view model: a long press
 * opens the action menu, delete switches to multiselect with a delete button under the list, and
 * the visible unread items are reported as read.
 */
@Composable
internal fun NotificationsContent(fragment: NotificationsFragment) {
    val viewModel = fragment.notificationsViewModel
    val state by viewModel.flow.collectAsStateWithLifecycle()
    val items = viewModel.notificationsPager.collectAsLazyPagingItems()
    val listState = rememberLazyListState()

    // Keyed on listState, so the collection starts once. snapshotFlow emits each time the set of
    // visible indices changes, for example after a scroll, and each emission passes the items
    // loaded so far to both read callbacks.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }.collect {
            val snapshot = items.itemSnapshotList.items
            viewModel.onReadNotifications(snapshot, listState)
            viewModel.onNeedToMarkAsRead(snapshot)
        }
    }
    // Reruns each time the loaded count changes and waits until the pager holds at least
    // unreadMessagesQuantity items, so the target index exists. For example, with 5 unread it
    // scrolls to index 4 once 5 or more items are loaded.
    LaunchedEffect(items.itemCount) {
        if (viewModel.isNeedScrollToUnreadItems && items.itemCount >= viewModel.unreadMessagesQuantity) {
            listState.scrollToItem(viewModel.unreadMessagesQuantity - 1)
        }
    }

    Scaffold(
        topBar = {
            InitiumTopAppBar(
                title = { Text(state.title, style = InitiumTheme.typography.h4) },
                navigationIcon = {
                    IconButton(onClick = { viewModel.onBackPressedAction() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        backgroundColor = InitiumTheme.colors.backgroundColors.primary,
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // Shimmers show only while the first load has nothing to show; a refresh with
                // items already present keeps those items on screen.
                if (items.loadState.refresh is LoadState.Loading && items.itemCount == 0) {
                    Column(verticalArrangement = Arrangement.Bottom, modifier = Modifier.fillMaxSize()) {
                        repeat(3) { NotificationItemShimmer() }
                    }
                } else if (items.itemCount == 0) {
                    Column(
                        modifier = Modifier.align(Alignment.Center).padding(24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(viewModel.emptyLayoutTexts.title, style = InitiumTheme.typography.h4, textAlign = TextAlign.Center)
                        Text(viewModel.emptyLayoutTexts.text, textAlign = TextAlign.Center)
                    }
                }
                // reverseLayout puts index 0 at the bottom and starts the list scrolled there, so
                // scrollToItem and the visible indices count from the bottom.
                LazyColumn(state = listState, reverseLayout = true, modifier = Modifier.fillMaxSize()) {
                    items(items.itemCount) { index ->
                        val notification = items[index]
                        // Slots still loading are null and draw nothing. Ids in the view model's
                        // deleted set are skipped even while the pager still returns them.
                        if (notification != null && !viewModel.isOnDeletedSet(notification.id)) {
                            NotificationItem(
                                notification = notification,
                                selected = viewModel.isOnSelectedSet(notification.id),
                                selectable = state.isMultiselectModeOn,
                                onActionClick = {
                                    fragment.notificationAnalytics.notificationLinkClick(notification.id)
                                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(notification.actionUrl)))
                                },
                                onSelectionClick = { viewModel.onActionMenuCall(it) },
                                onCheckboxClick = { viewModel.onCheckedNotificationInMultiselectMode(it) },
                            )
                        }
                    }
                }
            }
            // The delete button sits below the list's Box, which weight(1f) shrinks to make room
            // for it.
            if (state.isMultiselectModeOn) {
                InitiumStandardButton(
                    text = viewModel.deleteDialogTexts.buttonPositiveText,
                    onClick = { viewModel.onDeleteDialogCall(true) },
                    enabled = state.isDeleteButtonActive,
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                )
            }
        }
    }

    val selectionInfo = state.selectionInfo
    // selectionInfo is read into a local so that the null check smart-casts it for ActionsLayout.
    if (state.isActionMenuShown && selectionInfo != null) {
        ActionsLayout(
            selectionInfo = selectionInfo,
            actionsList = viewModel.notificationActionsList,
            onActionClick = { type, notification ->
                if (notification != null) {
                    // A menu click that carries no notification does nothing.
                    when (type) {
                        ActionsType.SHARE -> viewModel.onShareActionClick(notification)
                        ActionsType.COPY -> viewModel.onCopyActionClick(notification)
                        ActionsType.DELETE -> viewModel.onMultiselectCall(notification)
                    }
                }
            },
            onBackgroundClick = { viewModel.onBackPressedAction() },
        )
    }
    if (state.isDeleteDialogShown) {
        DeleteNotificationsDialog(
            dialogTexts = viewModel.deleteDialogTexts,
            onPositiveButtonClick = { viewModel.onDeleteNotifications() },
            onDismiss = { viewModel.onDeleteDialogCall(false) },
        )
    }
    // Composed last, so the spinner covers the Scaffold while a delete runs.
    if (state.isDeleteInProgress) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = InitiumTheme.colors.textColors.primary)
        }
    }
}
