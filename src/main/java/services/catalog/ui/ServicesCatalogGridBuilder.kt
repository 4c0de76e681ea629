/*
 * Fills a lazy grid in a fixed order: a title row, one cell per service, a note row, a header
 * item, then the spacer row. The class is itself a LazyGridScope function, so an instance can be
 * passed wherever grid content is expected. It only forwards item clicks and refresh taps to the
 * given callbacks.
 */
package services.catalog.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.theme.AppTheme
import services.catalog.state.ServicesCatalogState.State

class ServicesCatalogGridBuilder(
    private val services: List<Service>,
    private val state: State,
    private val onItemClick: (Service) -> Unit,
    private val onRefreshClick: () -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // GridItemSpan(maxLineSpan) makes the row span every column of its line, whatever the
        // column count.
        lazyGridScope.item(span = { GridItemSpan(maxLineSpan) }) {
            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = state.title,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.title
            )
        }

        lazyGridScope.items(
            count = services.size,
            key = { index -> services[index].id },
            itemContent = ServicesCatalogGridItems(services, onItemClick),
        )

        lazyGridScope.item(span = { GridItemSpan(maxLineSpan) }) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = state.note,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.title
            )
        }

        lazyGridScope.item(span = { GridItemSpan(maxLineSpan) }) {
            ServicesCatalogHeaderItem(state, onRefreshClick)
        }

        lazyGridScope.item(
            span = { GridItemSpan(maxLineSpan) },
            content = ServicesCatalogBottomSheetSingletons.itemLambda,
        )
    }
}
