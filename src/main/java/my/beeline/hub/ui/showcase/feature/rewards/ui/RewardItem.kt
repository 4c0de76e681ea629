/*
 * Draws a reward as an 80dp circular badge with a centered title of up to two lines below, and
 * clicking anywhere in the column calls onItemClick. The badge stacks three layers: a grey ring, a
 * progress arc over it and the reward icon cropped into a circle. RewardShimmerItem is a
 * shimmering placeholder with the same width, circle size and title gap, because both read the
 * shared itemSize and titleTopPadding. The previews wrap each item in InitiumTheme, which supplies
 * the colors and typography the items read.
 */
package my.beeline.hub.ui.showcase.feature.rewards.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.Reward

/**
 * Used by both the real and the shimmer item so that the two line up when swapped.
 */
private val itemSize = 80.dp
private val titleTopPadding = 8.dp

@Composable
fun RewardItem(
    reward: Reward,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The ring and the progress stroke share one width, so the arc exactly covers the grey track
    // beneath it.
    val borderWidth = 2.dp
    Column(
        modifier = modifier
            .width(itemSize)
            .clickable { onItemClick() },
        verticalArrangement = Arrangement.Top,
    ) {
        Box(
            modifier = Modifier.size(itemSize),
        ) {
            // The progress indicator draws only the filled arc, so this Spacer supplies the full
            // grey ring behind it. Box paints its children in order, so this comes first and the
            // arc lands on top.
            Spacer(
                modifier = Modifier
                    .size(itemSize)
                    .border(
                        width = borderWidth,
                        color = InitiumTheme.colors.borderColors.disabled,
                        shape = CircleShape,
                    ),
            )
            // Progress is a 0..1 fraction of the circle. For example, 0.3f fills about 30% of the
            // ring, starting from the top.
            CircularProgressIndicator(
                progress = reward.progress,
                modifier = Modifier.size(itemSize),
                color = InitiumTheme.colors.primaryAccentColor,
                strokeWidth = borderWidth,
            )
            // The 4dp padding is applied before the clip, so the icon is a circle inset inside the
            // 2dp stroke and does not cover the arc.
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
        // The title spans the 80dp item width, and any text beyond two lines is cut off.
        Text(
            text = reward.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = titleTopPadding),
            color = InitiumTheme.colors.textColors.primary,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = InitiumTheme.typography.caption
        )
    }
}

@Composable
fun RewardShimmerItem(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.width(itemSize),
        verticalArrangement = Arrangement.Top,
    ) {
        // The clip comes before shimmer so the shimmer shows only inside the circle.
        Box(
            modifier = Modifier
                .size(itemSize)
                .clip(CircleShape)
                .shimmer()
        )
        // The padding is applied before shimmer, so the top gap stays empty and only the 16dp bar
        // shimmers.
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
 * This sample reward is used by RewardItemPreview.
 */
val testRewardItem = Reward(
    id = "123",
    title = "На связи",
    iconUrl = "123",
    progress = 0.3f,
    link = "123",
)

@Composable
@Preview
private fun RewardItemPreview() {
    // The items read InitiumTheme colors and typography, so they need this theme around them to
    // render.
    InitiumTheme {
        RewardItem(
            reward = testRewardItem,
            onItemClick = {}
        )
    }
}

@Composable
@Preview
private fun RewardShimmerItemPreview() {
    InitiumTheme {
        RewardShimmerItem()
    }
}
