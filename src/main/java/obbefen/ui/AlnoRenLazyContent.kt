/*
 * Fills a lazy list with a sticky filter header and then one row per available topic. The header's
 * subtitle and action follow the current selection, and both header and rows are content objects
 * whose invoke runs inside the list's item lambdas.
 */
package obbefen.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import my.beeline.hub.feature.elmetix.ObbeFenComponent
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderTopic

internal class AlnoRenLazyContent(
    private val state: MultiSelectFilterState,
    private val viewModel: ObbeFenComponent.State.Localization,
    private val onSelectAll: (Boolean) -> Unit,
    private val selectedLabel: String,
    private val onSelectionChanged: (String) -> Unit,
    private val onTopicClick: (WeldeTecOrderTopic) -> Unit,
) : Function1<LazyListScope, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // The header action label and handler depend on whether any topic is selected
            val (subtitle, onClick) = when {
                state.selected.isEmpty() -> {
                    // With nothing selected, the header action asks for every topic to be
                    // selected.
                    viewModel.emptyOrdersTitle to {
                        onSelectAll(true)
                    }
                }
                else -> {
                    // With at least one topic selected, the same action passes false instead.
                    viewModel.emptyOrdersSubtitle to {
                        onSelectAll(false)
                    }
                }
            }
            val header = StickyHeaderContent(
                viewModel = viewModel,
                subtitle = subtitle,
                onClick = onClick,
                selectedLabel = selectedLabel,
                onSelectionChanged = onSelectionChanged
            )
            stickyHeader { index -> header(this, index) }

            // Row shapes read both topics.size and state.available.size, so topics is taken
            // straight from state.available to keep the two counts equal.
            val topics = state.available
            val itemContent = TopicItemContent(
                topics = topics,
                state = state,
                onTopicClick = onTopicClick
            )
            // The item value is unused; each row looks its topic up again by index in the same
            // list.
            itemsIndexed(
                items = topics,
            ) { index, _ -> itemContent(this, index) }
        }
    }
}
