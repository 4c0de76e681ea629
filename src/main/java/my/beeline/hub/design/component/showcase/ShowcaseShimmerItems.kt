package my.beeline.hub.design.component.showcase

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.shimmer.shimmer

/**
 * Loading placeholder of a showcase card: a shimmering block of the caller's size, drawn at
 * [targetAlphaValue] opacity.
 */
@Composable
fun ShowcaseShimmerCardItem(
    modifier: Modifier = Modifier,
    targetAlphaValue: Float = 1f,
) {
    Spacer(modifier = modifier.alpha(targetAlphaValue).shimmer())
}

/**
 * Loading placeholder of one line of card text.
 */
@Composable
fun ShowcaseShimmerTextItem(modifier: Modifier = Modifier) {
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(12.dp)
            .shimmer(),
    )
}
