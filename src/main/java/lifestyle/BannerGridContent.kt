/*
 * Fills a lazy grid with banner cells: invoking it with a LazyGridScope emits one BannerGridItem
 * per category item and passes the same style and callbacks to every cell.
 */
package lifestyle

import app.lifestyle.LifestyleCategories
import app.lifestyle.LifestyleItem
import app.lifestyle.di.LifestyleComponent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items

class BannerGridContent(
    private val showAll: Boolean,
    private val banners: LifestyleCategories,
    private val style: LifestyleComponent.State,
    private val onClick: () -> Unit,
    private val onItemVisible: (LifestyleItem) -> Unit
) : (LazyGridScope) -> Unit {

    override fun invoke(lazyGrid: LazyGridScope) {
        // Only the first six items are shown unless everything is expanded
        val items = if (showAll) {
            banners.items
        } else {
            // take(6) returns every item when there are fewer than six, so a list of four items
            // still shows all four.
            banners.items.take(6)
        }
        lazyGrid.items(items) { item ->
            BannerGridItem(
                item = item,
                style = style,
                onClick = onClick,
                onItemVisible = onItemVisible
            )
        }
    }
}
