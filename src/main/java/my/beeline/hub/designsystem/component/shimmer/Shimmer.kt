package my.beeline.hub.designsystem.component.shimmer

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import my.beeline.hub.designsystem.foundation.InitiumTheme
import kotlin.math.max

/**
 * Loading placeholder: while [enabled], the element is drawn as its [shape] (the theme's medium
 * shape when null) filled with [color] (the theme's secondary background when null), with a
 * highlight sweeping across it; the content shows again once [enabled] is false.
 */
fun Modifier.shimmer(enabled: Boolean = true, shape: Shape? = null, color: Color? = null): Modifier = composed {
    if (!enabled) return@composed Modifier
    val outlineShape = shape ?: InitiumTheme.shapes.medium
    val backgrounds = InitiumTheme.colors.backgroundColors
    val baseColor = color ?: backgrounds.secondary
    val highlight = remember(backgrounds.primary) { ShimmerHighlight(backgrounds.primary) }
    val progress by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1700, delayMillis = 200), RepeatMode.Restart),
        label = "shimmerProgress",
    )
    Modifier.drawWithCache {
        val outline = outlineShape.createOutline(size, layoutDirection, this)
        onDrawWithContent {
            drawOutline(outline, baseColor)
            drawOutline(outline, highlight.brush(progress, size), alpha = highlight.alpha(progress))
        }
    }
}

/**
 * A radial highlight growing from the top-left corner; fully visible at 60 % of the sweep.
 */
private class ShimmerHighlight(private val highlightColor: Color) : PlaceholderHighlight {

    override fun alpha(progress: Float): Float =
        if (progress <= 0.6f) progress / 0.6f else (1f - progress) / 0.4f

    override fun brush(progress: Float, size: Size): Brush = Brush.radialGradient(
        colors = listOf(highlightColor.copy(alpha = 0f), highlightColor, highlightColor.copy(alpha = 0f)),
        center = Offset.Zero,
        radius = (max(size.width, size.height) * progress * 2).coerceAtLeast(0.01f),
    )
}
