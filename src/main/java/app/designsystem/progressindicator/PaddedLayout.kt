/*
 * Measure step that lets its child be up to 10dp taller above and below, reports a height 20dp
 * shorter than the child's, and hands placement to PaddedPlacement, which shifts the child up by
 * 10dp so it overflows evenly on both sides.
 */
package app.designsystem.progressindicator

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

class PaddedLayout(

) : (MeasureScope, Measurable, Constraints) -> MeasureResult {

  override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
    val _10dp = 10.dp

    val paddingPx = with(scope) {
      _10dp.roundToPx()
    }
    // Measure with extra vertical room, then report the original height
    val measurable = measurable.measure(constraints.offset(
      horizontal = 0,
      vertical = paddingPx * 2
    ))
    // Example: with padding 30px and a child measured at 130px, the layout reports 70px.
    val paddingPx1 = measurable.height - paddingPx.times(2)

    return scope.layout(
      measurable.width,
      paddingPx1,
      emptyMap(),
      PaddedPlacement(measurable, paddingPx)
    )
  }
}
