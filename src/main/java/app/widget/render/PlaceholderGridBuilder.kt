/*
 * Fills a lazy grid with twenty placeholder cells. A single content factory, sized from the widget
 * height, is shared by all of them.
 */
package app.widget.render

import androidx.compose.foundation.lazy.grid.LazyGridScope

class PlaceholderGridBuilder(val widgetHeight: Float) : (LazyGridScope) -> Unit {
    override fun invoke(p1: LazyGridScope) {
        val cFactory = RadioListItemContent(this.widgetHeight)
        p1.items(20) { index ->
            cFactory(this, index)
        }
    }
}
