/*
 * Shows a placeholder catalog: the same four-column grid filled with shimmer items, inside a
 * start-aligned column.
 */
package services.catalog.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun ServicesCatalogShimmerContent(
    modifier: Modifier = Modifier,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        ServicesCatalogGrid(
            content = { servicesCatalogShimmerItems() },
        )
    }
}
