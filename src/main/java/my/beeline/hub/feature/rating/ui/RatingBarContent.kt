/*
 * Draws a five-star rating row in which tapping a star reports its 1-based position through a
 * callback. The caller owns the rating: stars are filled only from StarsRating.selectedRating, so
 * the row changes only when a new value is passed back in. Each star animates its own scale when
 * its selected state flips.
 */
package my.beeline.hub.feature.rating.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.rating.R
import my.beeline.hub.feature.rating.api.models.StarsRating

/**
 * Scale a selected star grows to; an unselected star returns to 1f.
 */
internal const val ANIMATION_SCALE = 1.2f

@Composable
internal fun RatingBarContent(
    onRatingChanged: (Int) -> Unit,
    starsRating: StarsRating,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With selectedRating 3, stars 1–3 are selected; 0 selects none and anything above 5
        // selects all five.
        for (star in 1..5) {
            // weight(1f) splits the row width equally across the five stars.
            RatingStar(
                selected = star <= starsRating.selectedRating,
                onClick = { onRatingChanged(star) },
                modifier = Modifier
                    .weight(1f)
                    .padding(4.dp),
            )
        }
    }
}

@Composable
private fun RatingStar(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keeps the current scale across recompositions, so an animation resumes from its
    // present value instead of jumping back to 1f.
    val animatable = remember { Animatable(initialValue = 1f) }

    // Keyed on selected, so a new flip cancels any running animation and restarts it toward the
    // new target.
    LaunchedEffect(selected) {
        animatable.animateTo(if (selected) ANIMATION_SCALE else 1f, animationSpec = tween(300))
    }

    Icon(
        painter = painterResource(R.drawable.ic_rating_star),
        contentDescription = null,
        modifier = modifier
            .scale(animatable.value)
            .clickable(onClick = onClick),
        tint = if (selected) {
            InitiumTheme.colors.buttonColors.accent
        } else {
            InitiumTheme.colors.buttonColors.neutral
        }
    )
}

@Preview
@Composable
private fun RatingBarPreview() {
    InitiumTheme {
        RatingBarContentLambda.`lambda-1`()
    }
}
