package subscription.screen

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import purchase.PurchaseItem

@Composable
fun SubsListContent(
    onClick: (PurchaseItem, Boolean) -> Unit,
    items: SnapshotStateList<PurchaseItem>?,
    modifier: Modifier = Modifier,
) {
    // Animates only when the list switches between empty-or-null and non-empty, not on changes to
    // its contents.
    Crossfade(
        targetState = items.isNullOrEmpty(),
    ) {
        Box(contentAlignment = Alignment.TopCenter) {
            // The same block is shown for both states; it receives the possibly null list as is.
            SubsListContentBlock(items = items, onClick = onClick)
        }
    }
}
