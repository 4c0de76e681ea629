/*
 * Draws a row of five tappable stars for picking a rating from 1 to 5. RatingBarContent lights
 * each star whose value is at or below the current rating and sends the tapped star's value to
 * onRatingChanged. Each RatingStar grows to a larger size over a short animation while it is
 * selected.
 */
package rating.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import zalnono.RatingSelection
import designsystem.icon.Icon

@Composable
fun RatingBarContent(
    onRatingChanged: (Int) -> Unit,
    rating: RatingSelection,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(0)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Star values run from 1 to MAX_RATING. With rating.value 3, stars 1 to 3 are selected and
        // 4 and 5 are not. A tap always reports that star's own value, so tapping star 3 again
        // reports 3 rather than clearing the rating.
        repeat(MAX_RATING) { index ->
            val starValue = index + 1
            RatingStar(
                selected = starValue <= rating.value,
                onClick = { onRatingChanged(starValue) },
                modifier = Modifier.weight(1f).padding(4.dp)
            )
        }
    }
}

@Composable
private fun RatingStar(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The scale is remembered so it lasts across recompositions, and each star starts at normal
    // size.
    val scale = remember { Animatable(1f) }
    val targetScale = if (selected) 1.2f else 1f

    // Keyed on selected, so it runs again whenever the star flips state. A new run cancels the one
    // in progress and animates from the current scale to 1.2 or back to 1 over 300 ms.
    LaunchedEffect(selected) {
        scale.animateTo(
            targetValue = targetScale,
            animationSpec = tween(durationMillis = 300)
        )
    }

    val starTint = if (selected) {
        InitiumTheme.colors.brand.primary.base
    } else {
        InitiumTheme.colors.action.pressedColor.defaultColor
    }

    Icon(
        modifier = modifier
            .scale(scale.value)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        painter = painterResource(R.drawable.ic_star),
        contentDescription = null,
        tint = starTint
    )
}

private const val MAX_RATING = 5
