/*
 * Measures every child with the incoming constraints and reports the largest width and the largest
 * height among them. No children give a 0×0 layout. One child is measured and wrapped directly.
 * Two or more are collected and placed by DispatchingLambda kind 0, which puts each at the
 * top-left corner.
 */
package app.ui2

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import app.di5.CoreModuleSetup
import app.imageloading.PlaceLambda

/** Stacks all children on top of each other and takes the size of the largest one. */
object StackMeasurePolicy : MeasurePolicy {
    @Suppress("UNCHECKED_CAST")
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val alignmentLines = emptyMap<AlignmentLine, Int>()
        if (measurables.size != 0) {
            if (measurables.size != 1) {
                // Every child gets the same unchanged constraints, so each may take the full
                // available space.
                val placeables = ArrayList<Placeable>(measurables.size)
                val count = measurables.size
                for (i in 0 until count) {
                    placeables.add(measurables[i].measure(constraints))
                }
                var width = 0
                var height = 0
                // For example, children of 40×10 and 20×30 give a 40×30 layout.
                for (i in 0..placeables.lastIndex) {
                    val placeable = placeables[i]
                    width = Math.max(width, placeable.width)
                    height = Math.max(height, placeable.height)
                }
                return layout(
                    width,
                    height,
                    alignmentLines,
                    DispatchingLambda(0, placeables) as Placeable.PlacementScope.() -> Unit,
                )
            }
            // With exactly one child, the layout is that child's size and its placement is handed
            // to PlaceLambda.
            val placeable = measurables[0].measure(constraints)
            return layout(
                placeable.width,
                placeable.height,
                alignmentLines,
                PlaceLambda(placeable, 1) as Placeable.PlacementScope.() -> Unit,
            )
        }
        return layout(0, 0, alignmentLines, CoreModuleSetup(2) as Placeable.PlacementScope.() -> Unit)
    }
}
