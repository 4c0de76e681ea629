/*
 * Draws a horizontally scrolling row of story cards from a Stories model, and a placeholder row of
 * five StoryItemShimmer cells. Both rows share itemSpacing and the showcase horizontal padding.
 * The previews wrap each layout in InitiumTheme, feeding testStoriesItem to the story row.
 */
package my.beeline.hub.ui.showcase.feature.stories.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingHorizontal
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.stories.domain.model.Stories

@Composable
fun StoriesLayout(
    content: Stories,
    modifier: Modifier = Modifier,
    onClick: (ClickData) -> Unit = {},
) {
    // An empty list composes nothing, so no padded blank row takes up space.
    if (content.items.isEmpty()) {
        return
    }

    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = defaultShowcaseLayoutPaddingHorizontal),
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
        items(content.items) {
            // Keying remember on onClick and the item keeps one StoryClickAction per item across
            // recompositions until either key changes.
            StoryItem(it, remember(onClick, it) { StoryClickAction(onClick, it) })
        }
    }
}

@Composable
fun StoriesShimmerLayout(
    modifier: Modifier = Modifier,
) {
    // Padding goes on the start side only, and the plain Row composes all five placeholders at
    // once rather than lazily.
    Row(
        modifier = modifier
            .padding(start = defaultShowcaseLayoutPaddingHorizontal)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
        (0 until 5).forEach { _ ->
            StoryItemShimmer()
        }
    }
}

@Composable
private fun StoriesLayoutPreview() {
    InitiumTheme {
        StoriesLayout(content = testStoriesItem)
    }
}

@Composable
private fun StoriesShimmerLayoutPreview() {
    InitiumTheme {
        StoriesShimmerLayout()
    }
}

/**
 * Gap used between cells in both the real and placeholder rows.
 */
private val itemSpacing = 12.dp

val testStoriesItem = Stories(
    (0 until 5).map {
        // The index is ignored; each of the five entries comes from a separate getTestStoryItem
        // call.
        getTestStoryItem()
    },
)
