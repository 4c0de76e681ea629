/*
 * Renders one FAQ accordion entry as a full-width rounded card whose click toggles a remembered
 * expanded flag. The flag drives both the arrow's animated rotation and whether
 * FaqAccordeonContent shows the body. animateContentSize smooths the height change over 300 ms.
 */
package app.seb.faq

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.coredata.models.Accordeon

@Composable
fun BlockFAQ(
    model: Accordeon,
    modifier: Modifier,
) {
    // Starts collapsed and survives recomposition, but resets if the card leaves composition.
    val expanded = remember { mutableStateOf(false) }
    // Collapsed points the arrow at 90 degrees and expanded at 270, so each toggle turns it by 180
    // degrees.
    val arrowRotation = animateFloatAsState(
        targetValue = if (expanded.value) 270f else 90f,
    )
    val shape = RoundedCornerShape(12.dp)
    val colors = InitiumTheme.colors
    val surface = colors.surface.lvl1.lvl1
    // Kind 0 of SwitchAction negates the expanded flag on each click.
    ClickableCard(
        onClick = SwitchAction(0, expanded),
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(animationSpec = tween(durationMillis = 300, easing = e0.D_2.b)),
        shape = shape,
        backgroundColor = surface.lvl2,
        elevation = 0.dp,
    ) {
        FaqAccordeonContent(model, arrowRotation, expanded).invoke()
    }
}
