/*
 * Shows a bottom sheet of services as a lazy vertical list of horizontal service rows, plus a
 * placeholder column of shimmer rows. Both layouts use the same 16 dp gap, so swapping one for the
 * other keeps the spacing. Each row gets a click action built from the shared callback and its own
 * service.
 */
package my.beeline.hub.ui.showcase.feature.services.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.services.domain.model.Services

private val ItemSpacing = 16.dp

@Composable
internal fun ServicesBottomSheetLayout(
    services: Services,
    onItemClick: (ClickData) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(ItemSpacing),
    ) {
        // The click action is remembered with onItemClick and service as keys, so a row keeps the
        // same action instance across recompositions until either of them changes.
        items(services.list) { service ->
            ServiceHorizontalItem(
                service,
                remember(onItemClick, service) { ServiceClickAction(onItemClick, service) },
            )
        }
    }
}

@Composable
internal fun ServicesBottomSheetShimmerLayout(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(ItemSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // The placeholder always has eight rows, however many services later arrive.
        repeat(8) { ServiceHorizontalSimmerItem() }
    }
}

@Preview
@Composable
private fun ServicesLayoutPreview() {
    InitiumTheme {
        ServicesBottomSheetLayout(
            services = Services(list = emptyList()),
            onItemClick = {},
        )
    }
}

@Preview
@Composable
private fun ServicesSimmerLayoutPreview() {
    InitiumTheme {
        ServicesBottomSheetShimmerLayout()
    }
}
