/*
 * Draws a time label centered across the full width in a rounded box, plus a shimmering
 * placeholder with the same corner shape for loading states.
 */
package chat.notifications.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.component.shimmer.shimmer
import app.designsystem.text.Text
import app.ui.surface.Surface

/**
 * This radius is shared by the label and its placeholder so their corners match when one replaces
 * the other.
 */
private val TimeLabelCornerRadius = 4.dp
/**
 * The placeholder has a fixed 46 by 16 dp size, regardless of the label text it stands in for.
 */
private val TimeLabelShimmerWidth = 46.dp
private val TimeLabelShimmerHeight = 16.dp

/**
 * The surface wraps the text with 4 dp of horizontal padding, so the box fits the text while the
 * column centers it.
 */
@Composable
internal fun TimeLabel(text: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Surface(
            shape = RoundedCornerShape(TimeLabelCornerRadius),
            color = InitiumTheme.colors.backgroundColors.primary,
            content = {
                Text(
                    text = text,
                    style = InitiumTheme.typography.caption,
                    modifier = Modifier.padding(horizontal = 4.dp),
                )
            },
        )
    }
}

/**
 * Because size comes before fillMaxWidth in the Spacer's modifier chain, the fixed 46 by 16 dp
 * size wins and the placeholder does not stretch; the shimmer is clipped to the rounded shape.
 */
@Composable
internal fun TimeLabelShimmer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Spacer(
                Modifier
                    .size(TimeLabelShimmerWidth, TimeLabelShimmerHeight)
                    .shimmer(shape = RoundedCornerShape(TimeLabelCornerRadius))
                    .fillMaxWidth(),
            )
        },
    )
}
