/*
 * Switches between an empty-state page and a lazy list of subscription items, cross-fading
 * whenever the list changes between empty and filled.
 */
package app.servicelist

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.snapshots.SnapshotStateList
import purchase.OrderViewModel.SubscriptionUiState.NotificationState
import purchase.SubscriptionItem

@Composable
fun B2BServiceListContent(
    onClick: (String, Boolean) -> Unit,
    items: SnapshotStateList<SubscriptionItem>?,
    state: NotificationState?,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) {
    // A null list counts as empty too; with a null state, the empty page gets null type, title and
    // description.
    Crossfade(targetState = items.isNullOrEmpty(), modifier = modifier) { isEmpty ->
        if (isEmpty) {
            EmptyServiceListContent(
                type = state?.type,
                title = state?.title,
                description = state?.description,
            )
        } else {
            // The row-building lambda object receives onClick and enabled, which it forwards to
            // every row.
            LazyColumn(content = ServiceListContent(items, onClick, enabled))
        }
    }
}
