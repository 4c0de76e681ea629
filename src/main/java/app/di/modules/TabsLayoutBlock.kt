/*
 * Places a tab row during layout: the tabs side by side, then the divider along the bottom, then
 * the indicator over the whole row. The measure pass supplies the tab width, row height, row width
 * and tab positions. The divider and the indicator are subcomposed here, at placement time.
 */
package app.di.modules

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import unit.Constraints
import unit.ConstraintsFactory
import unit.PreconditionChecks
import java.util.ArrayList

class TabsLayoutBlock(
    val tabPlaceables: ArrayList<Placeable>,
    val scope: MeasureScope,
    val dividerContent: ComposableLambda,
    val tabWidth: kotlin.jvm.internal.Ref.IntRef,
    val constraints: Constraints,
    val height: Int,
    val indicatorContent: ComposableLambda,
    val tabPositions: ArrayList<TabPosition>,
    val width: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val placementScope = (arg as Placeable.PlacementScope)
        val tabPlaceables = this.tabPlaceables
        val tabPlaceablesSize = tabPlaceables.size
        for (i in 0 until tabPlaceablesSize) {
            // Tab i starts at tabWidth × i, so a 300 px row with three tabs places them at x = 0,
            // 100 and 200.
            Placeable.PlacementScope.placeRelative(placementScope, tabPlaceables[i], tabWidth.element * i, 0)
        }

        val dividerPlaceables = scope.subcompose(TabsSlot.Divider, dividerContent)
        val dividerPlaceablesSize = dividerPlaceables.size
        for (i in 0 until dividerPlaceablesSize) {
            val placeable = dividerPlaceables[i]
            // Each divider placeable is measured against a copy of the incoming constraints.
            val c = Constraints.copy(constraints.value, 0, 0, 0, 0, 11)
            val j0 = placeable.measure(c)
            val b = j0.height
            val i3 = height
            // The divider's bottom edge meets the row's bottom: with a height of 48 and a 1 px
            // divider, y = 47.
            Placeable.PlacementScope.placeRelative(placementScope, j0, 0, i3 - b)
        }

        val indicatorMeasurables = scope.subcompose(TabsSlot.Indicator, ComposableLambda(1918742627, IndicatorLayout(indicatorContent, 0, tabPositions), true))
        val intrinsicSize = indicatorMeasurables.size
        for (i in 0 until intrinsicSize) {
            val intrinsicMeasurable = indicatorMeasurables[i]
            val i2 = width
            val i4 = height

            val valueOf = i2
            val valueOf2 = i2
            val valueOf3 = i4
            val valueOf4 = i4

            if (!((valueOf >= 0) && (valueOf3 >= 0))) {
                PreconditionChecks.throwIllegalArgument("width and height must be >= 0")
            }
            // The indicator is measured at exactly the row's width and height, placed at the
            // origin over the tabs, and receives tabPositions through IndicatorLayout.
            Placeable.PlacementScope.placeRelative(placementScope, intrinsicMeasurable.measure(ConstraintsFactory.create(valueOf, valueOf2, valueOf3, valueOf4)), 0, 0)
        }
        return Unit
    }
}
