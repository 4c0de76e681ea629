/*
 * Draws the app's spinner as a stroked arc on a 48 dp Canvas. The color style picks the brush. A
 * null progress drives an endless rotation that moves a fixed 270° arc around the circle. A given
 * progress draws a still arc whose length is that fraction of the circle.
 */
@file:JvmName("CircularProgressIndicatorComposable")

package app.designsystem.progressindicator

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import theme2.BrushStyle

/**
 * The app's spinner: without a progress it turns forever, with one it shows that share of the
 * circle. Named "CircularProgressIndicator" on the JVM so that the compiled Java callers reach it.
 */
@JvmName("CircularProgressIndicator")
@Composable
fun CircularProgressIndicator(
    progress: Float? = null,
    modifier: Modifier = Modifier,
    color: BrushStyle = BrushStyle.SolidBrush(InitiumTheme.colors.primaryAccentColor.value.toLong()),
    strokeWidth: Dp = 4.dp,
) {
    // Gradient styles pass their brush through, and a solid style's packed Long is read as the
    // Color's raw bits. Any other style falls back to the theme's accent colour.
    val brush = when (color) {
        is BrushStyle.GradientBrush -> color.brush
        is BrushStyle.SolidBrush -> SolidColor(Color(color.color.toULong()))
        else -> SolidColor(InitiumTheme.colors.primaryAccentColor)
    }
    val turn = if (progress == null) {
        // Linear easing at one full turn per 1000 ms, restarting at 0, keeps the speed constant.
        rememberInfiniteTransition(label = "spinner").animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(tween(1_000, easing = LinearEasing), RepeatMode.Restart),
            label = "turn",
        ).value
    } else {
        // With a progress, no transition is remembered, and the arc starts at the top.
        0f
    }
    // The 48 dp size is applied after the caller's modifier.
    Canvas(modifier.size(48.dp)) {
        val stroke = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
        // Progress is clamped: 0.25 gives 90°, 1.5 gives 360°, and -0.2 gives 0°.
        val sweep = if (progress == null) 270f else 360f * progress.coerceIn(0f, 1f)
        // Subtracting 90 moves the start from three o'clock to twelve. At a turn of 180 the 270°
        // arc starts at six o'clock. Passing false draws only the stroke, not a pie wedge.
        drawArc(brush, turn - 90f, sweep, false, style = stroke)
    }
}
