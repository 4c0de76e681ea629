/*
 * Shows the caller's subscriptions as a padded, spaced list of ServiceItem cards, or
 * NoConectedSubscriptions when there are none, with a cross-fade between the two. Each card's
 * click passes that item's soc string to onClick. The modifier applies only to the list branch.
 */
package my.beeline.hub.feature.subscription.ui.component

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.subscription.api.SubscriptionItem

@Composable
fun SubsListContent(
    onClick: (String) -> Unit,
    items: SnapshotStateList<SubscriptionItem>?,
    modifier: Modifier = Modifier
) {
    // Null and empty both count as empty, so only a switch between having items and having none
    // triggers the fade.
    val isEmpty = items.isNullOrEmpty()

    Crossfade(
        targetState = isEmpty
    ) { isEmptyState ->
        if (isEmptyState) NoConectedSubscriptions()
        else LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .background(InitiumTheme.colors.backgroundColors.primary),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Knowing isEmptyState is false does not narrow the nullable type of items, so orEmpty
            // is still needed here.
            items(items.orEmpty()) { item ->
                ServiceItem(
                    onClick = { onClick(item.soc) },
                    content = item,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

@Preview
@Composable
private fun SubsListContentPreview() {
    InitiumTheme {
        // Passing null items previews the empty-state branch.
        SubsListContent(onClick = {}, items = null)
    }
}
