/*
 * Adds one grid cell per service, in list order, each padded 8 dp above and below.
 */
package services.catalog.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.services.ui.ServiceGridItem
import app.services4.Service
import my.beeline.hub.coredata.models.showcase.ui.ClickData

internal fun LazyGridScope.ServicesCatalogGridItems(
    items: List<Service>,
    onItemClick: (ClickData) -> Unit,
) {
    // Each cell remembers its click lambda keyed on the callback and its own service, so a new
    // handler is made only when either changes.
    items(items) { service ->
        ServiceGridItem(
            service = service,
            onItemClick = remember<() -> Unit>(onItemClick, service) {
                val handler = TalroVoClickHandler(onItemClick, service)
                // The handler is wrapped in a plain lambda to match the expected function type.
                val onClick: () -> Unit = { handler.invoke() }
                onClick
            },
            modifier = Modifier.padding(vertical = 8.dp),
        )
    }
}
