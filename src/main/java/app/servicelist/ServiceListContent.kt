/*
 * Fills a LazyColumn with one ServiceItem row per subscription, where each row's click runs a
 * ToggleAction built from the shared callback, the item and the enabled flag.
 */
package app.servicelist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.runtime.snapshots.SnapshotStateList
import my.beeline.hub.designsystem.foundation.InitiumTheme
import purchase.SubscriptionItem
import subscription.screen.ServiceItem

class ServiceListContent(
    val items: SnapshotStateList<SubscriptionItem>?,
    val onClick: (String, Boolean) -> Unit,
    val enabled: Boolean,
) : (LazyListScope) -> Unit {
    /**
     * The non-null assertion throws if items is null when the list content runs.
     */
    override fun invoke(p1: LazyListScope) {
        p1.items(items!!) { item ->
            ServiceItem(
                onClick = remember(onClick, item, enabled) {
                    ToggleAction(onClick, item, enabled) as () -> Unit
                },
                content = item,
                modifier = Modifier.fillMaxWidth(1.0f),
                background = InitiumTheme.colors.surfaceColors.onSecondary,
            )
        }
    }
}
