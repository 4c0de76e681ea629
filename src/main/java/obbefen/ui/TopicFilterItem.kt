/*
 * A lazy-list item that draws the topic filter chip. The chip is enabled while at least one topic
 * is selected, and a tap calls the supplied onTopicChanged callback.
 */
package obbefen.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import my.beeline.hub.feature.elmetix.ObbeFenComponent

class TopicFilterItem(
    private val component: ObbeFenComponent,
    private val onTopicChanged: () -> Unit,
    private val modifier: Modifier,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The state is collected here so the chip switches between enabled and disabled when the
        // topic selection changes.
        val state by component.state.collectAsState()
        WeldeTecOrderFilter(
            modifier = modifier,
            enabled = state.topicFilter.selected.isNotEmpty(),
            text = state.localization.topic,
            onClick = onTopicChanged,
        )
    }
}
