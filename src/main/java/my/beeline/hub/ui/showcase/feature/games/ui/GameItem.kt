/*
 * Draws one game tile in a grid or row: a square cover loaded by Coil from the game's image URL,
 * with the title beneath it, and the whole tile clickable. GameShimmerItem is the loading
 * placeholder and reuses the same size constants, so swapping it for the real tile keeps the
 * layout steady. SampleGame feeds both the preview and callers of getTestGameItem.
 */
package my.beeline.hub.ui.showcase.feature.games.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.games.domain.model.Game

/**
 * Shared by both tiles, so each is 72dp wide and its image area is 72x72dp.
 */
private val ItemSize = 72.dp
private val TitleTopPadding = 4.dp
private val ShimmerTextHeight = 16.dp

@Composable
fun GameItem(
    game: Game,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The fixed width makes the title wrap within the image's width rather than widen the tile.
    Column(
        modifier = modifier
            .width(ItemSize)
            .clickable { onItemClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AsyncImage(
            model = game.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(ItemSize)
                .clip(InitiumTheme.shapes.medium),
            contentScale = ContentScale.Crop,
        )

        // Long titles stop at two lines with an ellipsis, so the tile's height stays bounded.
        Text(
            text = game.title,
            modifier = Modifier.padding(top = TitleTopPadding),
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.caption,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Preview
@Composable
private fun GameItemPreview() {
    // The tile reads InitiumTheme shapes, colors and typography, so previews must run inside the
    // theme.
    InitiumTheme {
        GameItem(
            game = getTestGameItem(),
            onItemClick = {},
        )
    }
}

@Composable
fun GameShimmerItem(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .width(ItemSize),
        verticalArrangement = Arrangement.Top,
    ) {
        Box(
            modifier = Modifier
                .size(ItemSize)
                .shimmer()
        )

        // Gives the same 4dp gap as the title's top padding.
        Spacer(
            modifier = Modifier.size(TitleTopPadding)
        )

        // A single 16dp bar spans the full 72dp width, even though a real title may take two
        // lines.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(ShimmerTextHeight)
                .shimmer()
        )
    }
}

@Preview
@Composable
private fun GameShimmerItemPreview() {
    InitiumTheme {
        GameShimmerItem()
    }
}

private val SampleGame = Game(
    id = "123",
    title = "Игра на диване",
    imageUrl = "123",
    deeplink = "123",
)

/**
 * Returns the same shared instance on every call.
 */
fun getTestGameItem(): Game {
    return SampleGame
}
