/*
 * Draws a row of page dots in which the dot whose index equals selected is stretched into a wider
 * pill and recoloured. DotIndicator only lays out and iterates. Each DotIndicatorItem animates its
 * own colour and width toward targets set by isSelected, so a caller only has to change selected
 * to move the highlight.
 */
package ui.dashboard.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import androidx.compose.animation.core.animateDpAsState

@Composable
fun DotIndicator(
    count: Int,
    modifier: Modifier = Modifier,
    selected: Int,
    activeColor: Color = InitiumTheme.colors.textColors.secondary,
    inactiveColor: Color = InitiumTheme.colors.backgroundColors.primary,
    dotSize: Dp = 8.dp,
    activeDotWidth: Dp = 24.dp,
    spacing: Dp = 8.dp,
    animationDuration: Int = 300
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A count of zero or less draws nothing, and a selected value outside 0 until count leaves
        // every dot inactive. With the defaults and a count of 3, the row is 24 + 8 + 8 dp plus
        // two 8dp gaps, 56dp wide.
        repeat(count) { index ->
            DotIndicatorItem(
                isSelected = index == selected,
                activeColor = activeColor,
                inactiveColor = inactiveColor,
                dotSize = dotSize,
                activeDotWidth = activeDotWidth,
                duration = animationDuration
            )
        }
    }
}

@Composable
fun DotIndicatorItem(
    isSelected: Boolean,
    activeColor: Color,
    inactiveColor: Color,
    dotSize: Dp,
    activeDotWidth: Dp,
    duration: Int,
    modifier: Modifier = Modifier
) {
    val color by animateColorAsState(
        targetValue = if (isSelected) activeColor else inactiveColor,
        animationSpec = tween(duration),
        label = ""
    )

    // Colour and width use the same tween. When selected moves from 1 to 2 while both dots are at
    // rest, one dot shrinks from 24 to 8dp as the other grows from 8 to 24dp, so the row keeps its
    // total width.
    val width by animateDpAsState(
        targetValue = if (isSelected) activeDotWidth else dotSize,
        animationSpec = tween(duration),
        label = ""
    )

    Canvas(
        modifier = modifier
            .size(width = width, height = dotSize)
    ) {
        // A corner radius of half the height turns an 8x8dp dot into a circle and the 24dp one
        // into a pill.
        drawRoundRect(
            color = color,
            size = Size(width.toPx(), dotSize.toPx()),
            cornerRadius = CornerRadius(dotSize.toPx() / 2)
        )
    }
}
