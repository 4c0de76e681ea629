/*
 * Draws a centered row of two icon buttons, like and dislike, whose look follows the given
 * RatingStatus. The button matching the status gets a colored background and a different tint, and
 * it grows to 1.2× over 300 ms, while the other button stays at scale 1 on the secondary
 * background. A tap only reports true or false through onClick, so the highlight changes only when
 * the caller passes a new status. The two extension functions pick colors for each button.
 */
package my.beeline.hub.feature.rating.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.rating.api.models.RatingStatus

@Composable
fun RateButtonsContent(
    ratingFlow: RatingStatus,
    onClick: (isPositive: Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Анимации масштаба для лайка и дизлайка
    val positiveScale = remember { Animatable(1f) }
    // Both scales start at 1f and are remembered, so a first composition with POSITIVE or NEGATIVE
    // still animates from 1 up to 1.2.
    val negativeScale = remember { Animatable(1f) }

    // For example, POSITIVE gives 1.2 for like and 1 for dislike, and NEGATIVE gives the reverse.
    // Any other status gives 1 for both.
    val positiveTarget = if (ratingFlow == RatingStatus.POSITIVE) 1.2f else 1f
    val negativeTarget = if (ratingFlow == RatingStatus.NEGATIVE) 1.2f else 1f

    // Keyed on the status, so a new value cancels the running animation and restarts it toward the
    // new target. Separate effects let both buttons animate at the same time.
    LaunchedEffect(ratingFlow) {
        positiveScale.animateTo(positiveTarget, animationSpec = tween(300))
    }
    LaunchedEffect(ratingFlow) {
        negativeScale.animateTo(negativeTarget, animationSpec = tween(300))
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // Лайк
        Icon(
            painter = painterResource(my.beeline.hub.feature.rating.R.drawable.ic_like),
            contentDescription = null,
            modifier = Modifier
                .clip(shape = InitiumTheme.shapes.medium)
                .background(ratingFlow.getPositiveBackgroundColor(isPositive = true))
                .clickable { onClick(true) }
                .scale(positiveScale.value)
                .padding(12.dp),
            tint = ratingFlow.getIconTint(isPositive = true)
        )

        Spacer(modifier = Modifier.width(32.dp))

        // Дизлайк
        Icon(
            painter = painterResource(my.beeline.hub.feature.rating.R.drawable.ic_dislike),
            contentDescription = null,
            modifier = Modifier
                .clip(shape = InitiumTheme.shapes.medium)
                .background(ratingFlow.getPositiveBackgroundColor(isPositive = false))
                .clickable { onClick(false) }
                .scale(negativeScale.value)
                .padding(12.dp),
            tint = ratingFlow.getIconTint(isPositive = false)
        )
    }
}

@Composable
fun RatingStatus.getPositiveBackgroundColor(isPositive: Boolean): Color {
    // The color applies only when the status and the button side agree. For example, NEGATIVE with
    // isPositive=true falls through to the secondary background.
    return when {
        this == RatingStatus.POSITIVE && isPositive -> InitiumTheme.colors.borderColors.positive
        this == RatingStatus.NEGATIVE && !isPositive -> InitiumTheme.colors.borderColors.negative
        else -> InitiumTheme.colors.backgroundColors.secondary
    }
}

@Composable
fun RatingStatus.getIconTint(isPositive: Boolean): Color {
    // The selected button uses the onSecondary tint so it shows against its colored background,
    // and every other case uses the primary text color.
    return when {
        this == RatingStatus.POSITIVE && isPositive -> InitiumTheme.colors.surfaceColors.onSecondary
        this == RatingStatus.NEGATIVE && !isPositive -> InitiumTheme.colors.surfaceColors.onSecondary
        else -> InitiumTheme.colors.textColors.primary
    }
}

@Composable
private fun RateButtonsPreview() {
    // The theme wrapper is needed because the color helpers read InitiumTheme.colors.
    InitiumTheme {
        RateButtonsContent(ratingFlow = RatingStatus.POSITIVE, onClick = {})
    }
}
