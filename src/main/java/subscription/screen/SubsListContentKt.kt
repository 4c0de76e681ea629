package subscription.screen

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import purchase.SubscriptionItem

@Composable
fun SubsListContent(
    onClick: (String, Boolean) -> Unit,
    items: SnapshotStateList<SubscriptionItem>?,
    modifier: Modifier = Modifier,
) {
    // Animates only when the list switches between empty-or-null and non-empty, not on changes to
    // its contents.
    Crossfade(
        targetState = items.isNullOrEmpty(),
        modifier = modifier,
    ) { isEmpty ->
        Box(contentAlignment = Alignment.TopCenter) {
            // True shows NoConnectedSubscription, so a true value here means there are no services
            // to list. A 16 dp value is used for both the item spacing and the padding on all four
            // sides.
            if (isEmpty) {
                NoConnectedSubscription()
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().testTag("DASHBOARD_SERVICES_CONTAINER"),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The list is read as it stands when the rows are laid out (it is empty-checked
                    // above).
                    items(items.orEmpty().size) { LazyItemContent(onClick, items.orEmpty())(this, it) }
                }
            }
        }
    }
}
