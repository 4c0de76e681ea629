/*
 * Draws a row of page dots in which one dot is wider and coloured differently to mark the selected
 * page. DotIndicator lays out one DotIndicatorItem per index and passes down only whether that
 * index equals selectedIndex. Each item animates its own colour and width toward the target for
 * that flag, so moving the selection makes the old dot shrink and the new one stretch at the same
 * time.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * A count of zero or less gives an empty row, and a selectedIndex outside 0 until count leaves
 * every dot unselected.
 */
@Composable
fun DotIndicator(
    count: Int,
    modifier: Modifier = Modifier,
    selectedIndex: Int = 0,
    activeColor: Color = InitiumTheme.colors.primaryAccentColor,
    inactiveColor: Color = InitiumTheme.colors.backgroundColors.secondary,
    dotSize: Dp = 8.dp,
    selectedDotSize: Dp = 24.dp,
    spacing: Dp = 8.dp,
    animationDuration: Int = 300,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        (0 until count).forEach { index ->
            DotIndicatorItem(
                selected = index == selectedIndex,
                activeColor = activeColor,
                inactiveColor = inactiveColor,
                dotSize = dotSize,
                selectedDotSize = selectedDotSize,
                animationDuration = animationDuration
            )
        }
    }
}

@Composable
fun DotIndicatorItem(
    selected: Boolean,
    activeColor: Color,
    inactiveColor: Color,
    dotSize: Dp,
    selectedDotSize: Dp,
    animationDuration: Int,
    modifier: Modifier = Modifier
) {
    // When the selected flag flips, the colour moves between inactiveColor and activeColor over
    // animationDuration milliseconds instead of switching at once.
    val color by animateColorAsState(
        targetValue = if (selected) activeColor else inactiveColor,
        animationSpec = tween(durationMillis = animationDuration), label = ""
    )

    // Only the width changes. With the defaults, a dot grows from 8dp to 24dp wide while its
    // height stays at dotSize.
    val width by animateDpAsState(
        targetValue = if (selected) selectedDotSize else dotSize,
        animationSpec = tween(durationMillis = animationDuration), label = ""
    )

    Canvas(
        modifier = modifier.size(width, dotSize),
        onDraw = {
            drawRoundRect(
                color = color,
                topLeft = Offset.Zero,
                size = Size(width.toPx(), dotSize.toPx()),
                cornerRadius = CornerRadius(dotSize.toPx(), dotSize.toPx())
            )
        }
    )
}

@Composable
private fun PageIndicatorPreview() {
    InitiumTheme {
        // Previews five dots with the first one selected.
        DotIndicator(count = 5, selectedIndex = 0)
    }
}
