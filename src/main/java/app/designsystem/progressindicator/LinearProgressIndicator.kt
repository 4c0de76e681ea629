/*
 * Draws a horizontal progress bar on a Canvas: a full-width track line, then a fill line whose
 * length is the clamped progress fraction. The bar sits inside a column that puts optional top
 * text above it and a label below it. The top text and label are passed as null here.
 */
package app.designsystem.progressindicator

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import style.ProgressFill

private val progressEasing = CubicBezierEasing(0.3f, 0f, 0.8f, 0.15f)

/**
 * Shared modifier chain: it measures the child with the incoming constraints and places it at the
 * origin unchanged, merges descendant semantics into one node, then adds 10dp of vertical padding.
 */
val defaultModifier =
    Modifier
        .layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            layout(placeable.width, placeable.height) {
                placeable.place(0, 0)
            }
        }
        .semantics(mergeDescendants = true) {}
        .padding(vertical = 10.dp)

/**
* The base for Linear ProgressIndicators.
*/
@Composable
fun BaseLinearProgressIndicator(
    modifier: Modifier,
    topText: String?,
    label: String?,
    content: @Composable () -> Unit
) {
    // Children stack in order: top text, the caller's content, then the label.
    Column(modifier) {
        RenderTopText(topText)
        content()
        RenderLabel(label)
    }
}


@Composable
fun LinearProgressIndicator(
    progress: Float,
    modifier: Modifier,
    brush: ProgressFill = ProgressFill.Gradient(SolidColor(InitiumTheme.colors.primaryAccentColor)),
    trackColor: Color = InitiumTheme.colors.backgroundColors.secondary,
    strokeCap: StrokeCap = StrokeCap.Round,
    strokeWidth: Float = 0f
) {
   BaseLinearProgressIndicator(
       modifier = modifier,
       topText = null,
       label = null,
       content = {
           Canvas(Modifier.fillMaxWidth().height(4.dp)) {
               val y = size.height / 2
               // A strokeWidth of zero or less, including the default 0, falls back to the canvas
               // height, so the default stroke is as thick as the 4dp canvas.
               val width = if (strokeWidth > 0f) strokeWidth else size.height
               // The track is drawn first so that the fill line paints over it.
               drawLine(trackColor, Offset(0f, y), Offset(size.width, y), width, strokeCap)
               // The fill ends at width times progress clamped to 0..1; for example, progress 1.4
               // on a 300px canvas ends at 300px.
               drawLine(
                   when (brush) {
                       is ProgressFill.Gradient -> brush.brush
                       is ProgressFill.Solid -> SolidColor(brush.color)
                   },
                   Offset(0f, y),
                   Offset(size.width * progress.coerceIn(0f, 1f), y),
                   width,
                   strokeCap
               )
           }
       }
      )
}

@Composable
fun RenderLabel(label: String?) {

}

@Composable
fun RenderTopText(topText: String?) {

}
