package services.catalog.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.feature.subscription.ui.component.ServiceItem
import app.services.ui.ServiceGridItem

internal fun LazyGridScope.ServicesCatalogGridItems(
    items: List<ServiceItem>,
    onItemClick: (ServiceItem) -> Unit,
) {
    // Each service gets its own cell; the click lambda is remembered per service so recomposition
    // keeps the same instance while onItemClick and service are unchanged.
    items(items) { service ->
        ServiceGridItem(
            service = service,
            onClick = remember(onItemClick, service) {
                { onItemClick(service) }
            },
            modifier = Modifier.padding(vertical = 8.dp),
        )
    }
}
