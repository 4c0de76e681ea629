/*
 * Draws a fixed-size story card made of an async-loaded image, a dark fade at the bottom carrying
 * a caption of up to two lines and, for unwatched stories, a gradient border. The border's end
 * point sweeps back and forth forever, driven by an infinite transition. A second composable draws
 * a shimmering box of the same CardWidth. Shapes come both from LocalInitiumShapes and from
 * AppTheme.shapes().
 */
@file:JvmName("StoryItemKt")

package app.stories2

import app.designsystem.shimmer.shimmerEffect
import app.designsystem.text.Text
import my.beeline.hub.designsystem.foundation.LocalInitiumShapes
import app.showcase.stories2.Story
import app.theme.AppTheme
import androidx.compose.animation.core.LinearEasing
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Shared by StoryItem and StoryItemShimmer so both take the same square footprint.
 */
private val CardWidth = 96.dp
/**
 * A Story with constant fields and a null deliveryUrl, public so code outside this file can use
 * it.
 */
val PreviewStory = Story(
    imageUrl = "",
    itemName = "Текст на две строчки",
    storyId = "1234",
    isWatched = false,
    categoryId = "1234",
    deliveryUrl = null
)

// Цвета градиентной рамки
private val ShimmerLightColor = Color(0xFFFEAC5E)
private val ShimmerMidColor = Color(0xFFC779D0)
private val ShimmerDarkColor = Color(0xFF4BC0C8)

@Composable
fun StoryItem(
    story: Story,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The transition is created and keeps running in every StoryItem, even for watched stories
    // whose modifier never uses the brush.
    val infiniteTransition = rememberInfiniteTransition()
    // Moves from 0 to 1000 over 2000 ms at a linear rate and then back, so one full back-and-forth
    // takes 4000 ms.
    val offsetFraction by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // Offsets are in pixels: on a 250 px card at value 500 the gradient runs to (500,500), so the
    // card's far corner sits at its midpoint and only the first half of the colors shows; below
    // 250 the gradient ends inside the card and the default clamp mode fills the rest with the
    // last color.
    val gradientBrush = Brush.linearGradient(
        colors = listOf(
            ShimmerLightColor,
            ShimmerMidColor,
            ShimmerDarkColor
        ),
        start = Offset(0f, 0f),
        end = Offset(offsetFraction, offsetFraction)
    )


    val defaultShapes = LocalInitiumShapes.current
    // Непросмотренная история обводится анимированной градиентной рамкой
    val itemModifier = if (story.isWatched) {
        modifier.size(CardWidth)
    } else {
        // The border uses the medium shape, while the image and the overlay are clipped to
        // AppTheme's small shape.
        modifier.size(CardWidth).border(
            width = 2.dp,
            brush = gradientBrush,
            shape = defaultShapes.medium
        )
    }

    Box(
        modifier = itemModifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        AsyncImage(
            model = story.imageUrl,
            contentDescription = null,
            modifier = modifier.fillMaxWidth()
                .padding(4.dp)
                .clip(AppTheme.shapes().small),
            contentScale = ContentScale.Crop
        )
        // The color stops keep the top half clear and darken toward the bottom where the caption
        // sits, and an end y of Float.POSITIVE_INFINITY stretches the gradient over the box's full
        // height; only this overlay is clickable, so taps register inside the 4 dp inset and not
        // on the border.
        Box(
            modifier = modifier.padding(4.dp)
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        colorStops = arrayOf(
                            0.5f to Color.Transparent,
                            1f to AppTheme.colors().background.staticColors.dark
                        ),
                        start = Offset.Zero,
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    ),
                    shape = AppTheme.shapes().small
                )
                .clickable(onClick = onClick)
            ,
            contentAlignment = Alignment.BottomStart
            ) { Text(
                text = story.itemName,
                modifier = Modifier.padding(6.dp),
                color = AppTheme.colors().label.onColor.primary,
                style = AppTheme.typography().caption,
                textAlign = TextAlign.Start,
                maxLines = 2,
            )
        }
    }
}

@Composable
fun StoryItemShimmer(modifier: Modifier = Modifier) {
    val defaultShapes = LocalInitiumShapes.current
    val radius = defaultShapes.small
    // Same CardWidth as StoryItem, but clipped to the small shape, whereas StoryItem's border
    // follows the medium one.
    Box(
        modifier = modifier
            .size(CardWidth)
            .clip(radius)
            .shimmerEffect()

    )
}
