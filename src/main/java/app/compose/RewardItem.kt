/*
 * Draws a single reward as a fixed-width tile. The tile is a circular image ringed by a progress
 * arc over a static border, with a centered title of up to two lines below. A placeholder tile of
 * the same size stands in while content loads. Both tiles share ItemSize and ItemSpacing, so
 * replacing placeholders with real items does not shift the row's layout.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.progressindicator.CircularProgressIndicator
import app.designsystem.text.Text
import app.rewards.Reward
import coil.compose.AsyncImage
import app.theme.AppTheme

/**
 * Sets both the tile width and the circle's diameter, so the title below is also limited to this
 * width.
 */
private val ItemSize = 80.dp
private val ItemSpacing = 8.dp

@Composable
fun RewardItem(
    reward: Reward,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, and clickable follows the fixed width. This makes the
    // whole tile, title area included, one click target.
    Column(
        modifier = modifier
            .width(ItemSize)
            .clickable(onClick = onItemClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children are drawn in declaration order: border first, then the progress arc over it,
        // then the image on top. The image's 4.dp padding keeps the 2.dp ring visible around its
        // edge.
        Box(modifier = Modifier.size(ItemSize)) {
            // Circular border
            Spacer(
                modifier = Modifier
                    .size(ItemSize)
                    .border(2.dp, AppTheme.colors.stroke.secondary, CircleShape)
            )
            
            // Custom progress indicator
            CircularProgressIndicator(
                progress = reward.progress,
                modifier = Modifier.size(ItemSize),
                strokeWidth = 2.dp
            )
            
            // Reward icon
            AsyncImage(
                model = reward.iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(4.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        }

        // Reward title
        Text(
            text = reward.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ItemSpacing),
            color = AppTheme.colors.label.primary,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = AppTheme.typography.caption
        )
    }
}

@Composable
fun RewardShimmerItem(modifier: Modifier = Modifier) {
    // Mirrors RewardItem's column width and gap so placeholders take the same space as real tiles.
    // It has no click handler.
    Column(
        modifier = modifier
            .width(ItemSize),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The clip comes before shimmer, so whatever shimmer draws is confined to a circle
        // matching the real image.
        Box(
            modifier = Modifier
                .size(ItemSize)
                .clip(CircleShape)
                .shimmer()
        )
        // Stands in for the title. Padding comes before shimmer, so the ItemSpacing gap stays
        // outside the shimmered 16.dp bar.
        Spacer(
            modifier = Modifier
                .padding(top = ItemSpacing)
                .shimmer()
                .fillMaxWidth()
                .height(16.dp)
        )
    }
}

/**
 * Sample data for previews, reused five times by the preview content in RewardsLayout.
 */
internal val PreviewReward = Reward(
    id = "123",
    iconUrl = "123",
    title = "На связи",
    progress = 0.3f,
    type = "123"
)
