/*
 * Renders the notifications screen body: an empty-state layout with an illustration and texts, a
 * fixed shimmer placeholder, and the main paged list. NotificationsLayout collects the paging flow
 * into lazy items and shows them in a reversed, bottom-anchored LazyColumn whose rows come from
 * NotificationListContent. On each recomposition while read tracking is on, it records visible
 * unread ids in the view model's readNotificationIds and pendingReadIds. Once every unread item is
 * recorded or at least four ids are pending, it starts sendReadNotifications. A LaunchedEffect
 * hands the same tracking flag and scroll target state to scrollToTarget.
 */
package chat.notifications.ui

import Ym.Text
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.designsystem.illustrations.MailboxEmptyIllustration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import chat.notifications.ui.NotificationItem
import re.appTypography
import notifications2.NotificationsViewModel

/**
 * Vertical padding of the empty state text
 */
val verticalPadding = 8.dp

/**
 * Shimmer effect spacing
 */
val shimmerSpacing = verticalPadding

/**
 * Extra bottom padding of the notifications list
 */
val contentBottomPadding = shimmerSpacing + DeleteDialogTokens.Height

/**
 * Title top padding
 */
val titleTopPadding: Dp = 16.dp

/**
 * Horizontal padding of the empty state text
 */
val horizontalPadding = 16.dp

/**
 * Vertical padding of the empty state layout
 */
val emptyLayoutHeight: Dp = 120.dp

/**
 * Layout for empty notifications state
 *
 * @param title Empty state title
 * @param text Empty state subtitle
 */
@Composable
fun EmptyNotificationLayout(title: String, text: String, modifier: Modifier = Modifier) {
    // emptyLayoutHeight is applied as vertical padding, so the centered content gets the full size
    // minus 120.dp at the top and 120.dp at the bottom.
    Column(modifier = modifier.fillMaxSize().padding(vertical = emptyLayoutHeight), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = MailboxEmptyIllustration(), contentDescription = null, modifier = Modifier.size(240.dp))
        Text(text = title, modifier = Modifier.padding(top = titleTopPadding), fontSize = 20.sp, style = appTypography().title)
        Text(text = text, modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding), fontSize = 16.sp, textAlign = TextAlign.Center, style = appTypography().body)
    }
}

/**
 * Draws a fixed placeholder sequence of label, item, label, item, item, with a shimmerSpacing gap
 * between each pair.
 */
@Composable
fun NotificationLayoutShimmer(modifier: Modifier = Modifier) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = shimmerSpacing), verticalArrangement = Arrangement.Top) {
        TimeLabelShimmer()
        // A Spacer has no content, so its top padding alone gives it a height of shimmerSpacing.
        Spacer(modifier = Modifier.padding(top = shimmerSpacing))
        NotificationItemShimmer()
        Spacer(modifier = Modifier.padding(top = shimmerSpacing))
        TimeLabelShimmer()
        Spacer(modifier = Modifier.padding(top = shimmerSpacing))
        NotificationItemShimmer()
        Spacer(modifier = Modifier.padding(top = shimmerSpacing))
        NotificationItemShimmer()
    }
}

/**
 * isExtraBottomPaddingNeeded reserves room below the list, and isLoading is passed through
 * unchanged to the list content.
 */
@Composable
fun NotificationsLayout(
    content: Flow<PagingData<NotificationItem>>,
    notificationsViewModel: NotificationsViewModel,
    onLinkNavigation: (Long, String) -> Unit,
    modifier: Modifier = Modifier,
    isExtraBottomPaddingNeeded: Boolean = false,
    isLoading: Boolean = false,
) {
    val pagingItems = content.collectAsLazyPagingItems()
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the first visible index changes, not on
    // every pixel of scroll offset.
    val firstVisibleIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
    // Holds the first visible index at which read marking last ran, so the same position is not
    // processed twice across recompositions.
    val lastHandledIndex = remember { mutableStateOf<Int?>(null) }
    // Read marking below is skipped while this is false. It starts false and is handed to
    // NotificationListContent and scrollToTarget, the only calls here that receive it.
    val readTrackingEnabled = remember { mutableStateOf(false) }
    val scrollTarget = remember { mutableStateOf(ScrollTarget()) }
    val previousItemRef = Ref.ObjectRef<Any?>()
    // Converts 60.dp to pixels at the current density; for example, a density of 2.75 gives 165f.
    val itemThresholdPx = with(LocalDensity.current) { 60.dp.toPx() }
    val hapticFeedback = LocalHapticFeedback.current

    // BottomCenter keeps the list anchored to the bottom edge, matching the reversed layout.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // With reverseLayout, index 0 sits at the bottom, so a first visible index of 0 means the
        // bottom end is shown. The extra padding equals shimmerSpacing plus
        // DeleteDialogTokens.Height.
        LazyColumn(modifier = Modifier.fillMaxSize().padding(bottom = if (isExtraBottomPaddingNeeded) contentBottomPadding else 0.dp), state = listState, reverseLayout = true, verticalArrangement = Arrangement.Top, content = NotificationListContent(pagingItems, notificationsViewModel, readTrackingEnabled, scrollTarget, isLoading, onLinkNavigation, itemThresholdPx, hapticFeedback, firstVisibleIndex, previousItemRef, notificationsViewModel.itemsUiState))
    }

    // Takes the loaded items from the current snapshot, read again on every recomposition.
    val items = pagingItems.itemSnapshotList.items
    // Counts items that are neither flagged read in the data nor already recorded locally in
    // readNotificationIds.
    val unreadCount = items.count { !it.isRead && !notificationsViewModel.readNotificationIds.contains(it.id) }
    // Marks the visible unread notifications as read
    if (readTrackingEnabled.value) {
        // Runs only if the first visible index moved, at least one item is unread, and the list is
        // off index 0 or fewer than 5 are unread. For example, at index 0 with 7 unread nothing
        // happens, while with 3 unread the items are marked.
        if (lastHandledIndex.value != firstVisibleIndex.value && (firstVisibleIndex.value != 0 || unreadCount < 5) && unreadCount > 0) {
            // The size check skips visible rows whose index lies beyond the loaded snapshot.
            val visibleUnreadItems = listState.layoutInfo.visibleItemsInfo.filter { items.size > it.index && !items[it.index].isRead && !notificationsViewModel.readNotificationIds.contains(items[it.index].id) }
            for (itemInfo in visibleUnreadItems) {
                val id = items[itemInfo.index].id
                // Clearing readIdsSent records that new ids are waiting to be sent.
                notificationsViewModel.readIdsSent = false
                notificationsViewModel.readNotificationIds.add(id)
                notificationsViewModel.pendingReadIds.add(id)
            }
            // Set after marking, so a later recomposition at the same index skips this block.
            lastHandledIndex.value = firstVisibleIndex.value
            // Counts unread items by the data flag alone, for comparison with the number of
            // locally recorded ids. For example, with 6 unread items, recording the sixth id makes
            // the sizes equal, and a send starts even if fewer than 4 ids are pending.
            val totalUnreadCount = items.count { !it.isRead }
            // Reports the read ids once all are read or enough have been collected
            if ((notificationsViewModel.readNotificationIds.size == totalUnreadCount || notificationsViewModel.pendingReadIds.size >= 4) && notificationsViewModel.pendingReadIds.isNotEmpty()) {
                // Because it runs in GlobalScope, the send is not cancelled when this composable
                // leaves composition.
                GlobalScope.launch { notificationsViewModel.sendReadNotifications() }
            }
        }
    }

    // Restarts whenever tracking is toggled or the target's index or offset changes, using the
    // items snapshot taken in that composition.
    LaunchedEffect(readTrackingEnabled.value, scrollTarget.value.offset, scrollTarget.value.index) {
        scrollToTarget(notificationsViewModel, items, listState, readTrackingEnabled, scrollTarget)
    }
}
