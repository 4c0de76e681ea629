/*
 * Compose layouts for the stories strip: a horizontally scrolling row of story items, and a fixed
 * shimmer row that stands in for it while loading. Both layouts use cornerRadius as the gap
 * between neighbouring items.
 */
package app.stories2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.showcase.stories2.StoriesState
import shimmer.rememberShimmerState
import shimmer.shimmerEffect
import showcase3.ShowcaseProductContent

private val previewList = List(5, { PreviewStory })

@Composable
fun StoriesLayout(
    content: StoriesState,
    modifier: Modifier = Modifier,
    onStoryClick: (Any) -> Unit,
) {
    // An empty list emits nothing at all, not even the padded row.
    if (content.items.isEmpty()) return
    LazyRow(
        modifier = modifier.testTag("storiesLayout"),
        contentPadding = PaddingValues(horizontal = ShowcaseProductContent.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(cornerRadius),
    ) {
        // With key = null, items are keyed by their position, and the null-returning content type
        // puts every item in the same reuse group.
        items(items = content.items, key = null, contentType = NullFunction.instance, itemContent = { it ->
            StoryItem(it, onStoryClick)
        })
    }
}

@Composable
fun StoriesShimmerLayout(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.testTag("StoriesShimmerLayoutTag").padding(start = ShowcaseProductContent.horizontalPadding).shimmerEffect(rememberShimmerState(), false),
        horizontalArrangement = Arrangement.spacedBy(cornerRadius),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Five placeholders are shown, however many stories later load.
        repeat(times = 5) {
            StoryItemShimmer()
        }
    }
}

val cornerRadius = 12.dp
