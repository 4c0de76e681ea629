package services.catalog.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope

/** Placeholder cells shown while the catalog loads: two rows of the four-column grid. */
private const val ShimmerItemCount = 8

/**
 * The loading catalog: a full-width shimmering header bar, then the placeholder service cells,
 * in the same grid as the loaded catalog.
 */
internal fun LazyGridScope.servicesCatalogShimmerItems() {
    item(span = { GridItemSpan(maxLineSpan) }, content = ServicesCatalogShimmerSingletons.headerLambda)
    items(count = ShimmerItemCount, itemContent = ServicesCatalogShimmerSingletons.itemsLambda)
}
