/*
 * Draws one top-action tile, a round icon loaded from the action's icon URL above a centred
 * caption, with the whole tile clickable, plus a shimmering placeholder tile without data. Both
 * use the same private width, icon size and caption gap, so swapping the placeholder for the real
 * tile keeps the layout the same. The previews wrap each tile in the app theme, and the real one
 * uses the sample action below.
 */
package my.beeline.hub.ui.showcase.feature.topActions.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.topActions.domain.model.TopAction

@Composable
internal fun TopActionItem(
    action: TopAction,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clickable is applied to the whole column, so taps on the icon or the caption both call
    // onItemClick.
    Column(
        modifier = modifier
            .width(ItemWidth)
            .clickable(onClick = onItemClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has no content description because the caption beside it already names the
        // action; Fit keeps the whole image inside the 64 dp square before the circle clip.
        AsyncImage(
            modifier = Modifier
                .size(IconSize)
                .clip(CircleShape),
            model = action.iconUrl,
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
        // Full width with centred alignment centres the caption within the 80 dp tile; titles
        // longer than two lines are cut off.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = titleTopPadding),
            text = action.title,
            color = InitiumTheme.colors.textColors.primary,
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.caption,
            maxLines = 2,
        )
    }
}

@Composable
internal fun TopActionShimmerItem(modifier: Modifier = Modifier){
    Column(
        modifier = modifier
            .width(ItemWidth),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(IconSize)
                .clip(CircleShape)
                .shimmer(),
        )
        // A 16 dp high full-width bar takes the caption's place, under the same 6 dp top gap as
        // the real title.
        Spacer(
            modifier = Modifier
                .padding(top = titleTopPadding)
                .shimmer()
                .fillMaxWidth()
                .height(16.dp)
        )
    }
}

/**
 * These sizes are shared by both tiles; changing one changes the real tile and its placeholder
 * together.
 */
private val ItemWidth = 80.dp

private val IconSize = 64.dp

private val titleTopPadding = 6.dp

@Preview
@Composable
private fun TopActionItemPreview() {
    InitiumTheme {
        TopActionItem(
            action = testTopActionItem,
            onItemClick = {}
        )
    }
}

@Preview
@Composable
private fun TopActionShimmerItemPreview() {
    InitiumTheme {
        TopActionShimmerItem()
    }
}

/**
 * Sample action used by the item preview.
 */
val testTopActionItem = TopAction(
    id = "123",
    title = "Обмен минут",
    iconUrl = "123",
    actionUrl = "123"
)
