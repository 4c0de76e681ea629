/*
 * Renders a pager page as a DashboardHeaderItem built from the stored data, color and click
 * callback. The pager scope and page index are ignored, so every page shows the same header.
 */
package ui.dashboard.components

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class HeaderPageContent(
    private val data: DashboardView,
    private val backgroundColor: Color,
    private val onItemClick: (DashboardAction) -> Unit,
) : @Composable PagerScope.(Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, pageIndex: Int) {
        DashboardHeaderItem(
            data = data,
            backgroundColor = backgroundColor,
            onItemClick = onItemClick,
        )
    }
}
