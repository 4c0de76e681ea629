/*
 * A sticky list header that draws the filter row from the component state. When any filter is
 * applied, it also shows a link under the filters that calls refresh on the component. The state
 * flow is collected inside the Column, so a change to any filter recomposes the header. The header
 * has its own background and a soft shadow so it stays readable over rows scrolling under it.
 */
package obbefen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.feature.elmetix.ObbeFenComponent
import theme.AppTheme
import util.hasValue

class StickyHeaderContent(
    private val modifier: Modifier,
    private val component: ObbeFenComponent,
    private val filterContent: FilterContent,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        Column(
            modifier = modifier
                .background(AppTheme.colors.surfaceOnLevel.lvl1.lvl1.color)
                .shadow(
                    elevation = 16.dp,
                    spotColor = AppTheme.colors.text.primary.main.copy(alpha = 0.12f),
                )
                .fillMaxWidth(),
        ) {
            val state by component.state.collectAsState()

            WeldeTecOrderFilters(
                filterContent = filterContent,
                component = component,
            )

            // Shown while any filter is applied
            if (state.statusFilter.hasValue() ||
                (state.topicFilter.selected.isEmpty() && !state.categoryFilter.hasValue() && !state.dateRangeFilter.hasValue()).not()
            ) {
                // The link shows when status has a value, when any topic is selected, or when a
                // category or date range is set. For example, with only a category chosen, the
                // inner conjunction is false, its negation is true, and the row appears.
                Row(
                    Modifier
                        .background(AppTheme.colors.surfaceOnLevel.lvl1.lvl1.color)
                        .padding(
                            end = 16.dp,
                            bottom = 12.dp,
                        )
                        .fillMaxWidth(),
                ) {
                    // The link text is the localized top bar title. A tap passes through to the
                    // component's refresh.
                    Text(
                        text = state.localization.topBarTitle,
                        modifier = Modifier
                            .clickable(onClick = component::refresh),
                        color = AppTheme.colors.accent.link,
                        style = AppTheme.typography.body,
                    )
                }
            }
        }
    }
}
