/*
 * Draws one story tile: a 96 dp box with the story image cropped to fill it, a dark gradient at
 * the bottom, and the story name in up to two lines. Stories not yet watched get a 2 dp border
 * whose three-colour diagonal gradient stretches and shrinks without end, driven by an infinite
 * transition. StoryItemShimmer is a loading placeholder of the same size, and the previews and
 * getTestStoryItem share one sample story.
 */
package my.beeline.hub.ui.showcase.feature.stories.ui

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.foundation.orangeAdditional
import my.beeline.hub.designsystem.foundation.raspberryAdditional
import my.beeline.hub.designsystem.foundation.tealAdditional
import my.beeline.hub.ui.showcase.feature.stories.domain.model.Story

/**
 * Shared by the tile and its shimmer placeholder, so a loading slot takes the same space as a
 * loaded tile.
 */
private val itemSize = 96.dp
/**
 * Unwatched, so the preview shows the animated border.
 */
private val sampleStory = Story(
    imageUrl = "",
    itemName = "Текст на две строчки",
    isWatched = false,
    storyId = "1234",
    categoryId = "1234",
)

@Composable
fun StoryItem(story: Story, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val infiniteTransition = rememberInfiniteTransition()
    // Goes from 0 to 1000 over 2000 ms, then back again because of Reverse, so one full cycle
    // takes 4000 ms. The transition runs even for watched stories, whose border is never drawn.
    val sizeValue by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse,
        ),
    )
    // The gradient's end point slides along the diagonal. For example, at sizeValue 200 the three
    // colours spread over the first 200 px, and past that the last colour fills the rest.
    val brush =
        Brush.linearGradient(
            colors = listOf(orangeAdditional, raspberryAdditional, tealAdditional),
            start = Offset(0f, 0f),
            end = Offset(sizeValue, sizeValue),
        )
    // The caller's modifier goes on the outer box, so size and border sit on the tile as a whole.
    val imageModifier =
        if (story.isWatched) {
            modifier
                .size(itemSize)
        } else {
            modifier
                .size(itemSize)
                .border(
                    width = 2.dp,
                    brush = brush,
                    shape = InitiumTheme.shapes.medium,
                )
        }
    Box(
        contentAlignment = Alignment.BottomCenter,
        modifier = imageModifier,
    ) {
        // The 4 dp padding keeps the image inside the 2 dp border.
        AsyncImage(
            model = story.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(4.dp)
                .clip(InitiumTheme.shapes.small),
            contentScale = ContentScale.Crop,
        )
        // Covers the image with the same inset. The lower half fades into the inverse surface
        // colour so the light text stays readable, and the click handler sits on this layer
        // because it lies on top.
        Box(
            modifier = Modifier
                .padding(4.dp)
                .fillMaxSize()
                .background(
                    shape = InitiumTheme.shapes.small,
                    brush = Brush.verticalGradient(
                        .5f to Color.Transparent,
                        1f to InitiumTheme.colors.surfaceColors.inverse,
                    ),
                )
                .clickable(onClick = onClick),
            contentAlignment = Alignment.BottomStart,
        ) {
            Text(
                text = story.itemName,
                modifier = Modifier.padding(6.dp),
                color = InitiumTheme.colors.textColors.onInverse,
                style = InitiumTheme.typography.caption,
                textAlign = TextAlign.Start,
                maxLines = 2,
            )
        }
    }
}

@Composable
fun StoryItemShimmer(modifier: Modifier = Modifier) {
    // Clipped to the same small shape as the image, but with no border or inset.
    Box(
        modifier = modifier
            .size(itemSize)
            .clip(InitiumTheme.shapes.small)
            .shimmer(),
    )
}

@Preview
@Composable
private fun StoryItemPreview() {
    InitiumTheme {
        StoryItem(story = sampleStory, onClick = {})
    }
}

@Preview
@Composable
private fun StoryItemShimmerPreview() {
    InitiumTheme {
        StoryItemShimmer()
    }
}

/**
 * Returns the shared sample instance, not a new copy.
 */
fun getTestStoryItem() = sampleStory
