/*
 * Draws one game tile for a horizontal games row: a square cover image above a title of up to two
 * lines, with the whole column acting as one clickable button. A matching shimmer placeholder uses
 * the same size constants, so tiles that are loading and tiles that are loaded take the same width
 * and image height.
 */
package showcase.games.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.games2.Game
import coil.compose.AsyncImage
import my.beeline.hub.designsystem.component.shimmer.shimmer
import theme.AppTheme

private val previewGame = Game("123", "Игра на диване", "123", "123", null, null, null, null)

/**
 * Sizes are plain Float values turned into dp with .dp at each use; 72 is both the tile width and
 * the side of the square image.
 */
val ItemSize = 72f
val ItemSpacing = 4f
val ContentPadding = 16f

@Composable
fun GameItem(game: Game, onItemClick: () -> Unit, modifier: Modifier = Modifier) {
    // The fixed 72 dp width limits the title's width, so longer text wraps and ends in an ellipsis
    // after two lines instead of widening the tile.
    Column(
        modifier = modifier
            .width(ItemSize.dp)
            .clickable(onClick = onItemClick)
            .semantics { role = Role.Button },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Crop fills the clipped square whatever the image's aspect ratio, trimming overflow at
        // the edges; the null description leaves the title text to describe the tile.
        AsyncImage(
            model = game.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(ItemSize.dp)
                .clip(AppTheme.shapes.medium),
            contentScale = ContentScale.Crop
        )
        Text(
            text = game.title,
            modifier = Modifier.padding(top = ItemSpacing.dp),
            color = AppTheme.colors.label.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body
        )
    }
}

@Composable
fun GameShimmerItem(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.width(ItemSize.dp)
    ) {
        // The shimmer box matches the image's 72 dp square but is not clipped to the theme's
        // medium shape.
        Box(
            modifier = Modifier
                .size(ItemSize.dp)
                .shimmer()
        )
        // The 4 dp gap matches the top padding of the real title.
        Spacer(modifier = Modifier.size(ItemSpacing.dp))
        // ContentPadding is reused as the height here, giving a single 16 dp bar that stands in
        // for the title.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(ContentPadding.dp)
                .shimmer()
        )
    }
}
