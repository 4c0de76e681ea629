/*
 * Draws one topic row, marked selected when the selection contains it, with corners shaped by
 * position so the rows read as one card; clicks report the topic to onTopicClick.
 */
package obbefen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderTopic

internal class TopicItemContent(
    private val topics: List<WeldeTecOrderTopic>,
    private val state: MultiSelectFilterState<WeldeTecOrderTopic>,
    private val onTopicClick: (WeldeTecOrderTopic) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = topics[index]
        // Membership uses contains on state.selected, so a topic equal to a selected one counts as
        // selected.
        val selected = state.selected.contains(item)

        // Only the first and last rows get rounded outer corners so the list looks like one card
        val itemShape = when (index) {
            // Index 0 wins over the last-row branch; a single-item list gets all corners rounded.
            0 -> if (topics.size == 1) RoundedCornerShape(16.dp) else RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            // This compares against state.available.size rather than topics.size, so both must be
            // the same list. With three topics, index 0 is top-rounded, 1 is square and 2 is
            // bottom-rounded.
            state.available.size - 1 -> RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)
            else -> RectangleShape
        }

        val backgroundColor = InitiumTheme.colors.backgroundColors.secondary

        // The 1 dp bottom padding sits outside the background and leaves a gap between rows;
        // clipping after the background keeps click feedback inside the rounded corners.
        topicFilterItem(
            topic = item,
            selected = selected,
            modifier = Modifier
                .padding(bottom = 1.dp)
                .fillMaxWidth()
                .background(backgroundColor, itemShape)
                .clip(itemShape)
                .clickable { onTopicClick(item) },
            onClick = { onTopicClick(item) },
        )
    }
}
