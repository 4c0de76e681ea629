/*
 * Measures a tab row: the tabs split the maximum width equally, and each takes the height of the
 * tallest one. Each tab is measured at that exact size, and a TabPosition is derived for every
 * tab. The returned layout hands placement to TabsLayoutBlock with these same values, including
 * the shared width ref.
 */
package app.di.modules

import androidx.compose.runtime.internal.ComposableLambda
import layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import unit.Constraints
import unit.ConstraintsFactory
import unit.Dp
import unit.PreconditionChecks
import java.util.ArrayList

class TabsMeasurePolicy(
    val tabsContent: ComposableLambda,
    val dividerContent: ComposableLambda,
    val indicatorContent: ComposableLambda
) : Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val constraints = (arg1 as MeasureScope)
        val constraints2 = (arg2 as Constraints)
        val h = Constraints.maxWidth(constraints2.value)
        val tabs = constraints.subcompose(TabsSlot.Tabs, tabsContent)
        val tabsSize = tabs.size

        val ref = kotlin.jvm.internal.Ref.IntRef()
        // With no tabs the width stays 0, which avoids dividing by zero. Integer division drops
        // the remainder, so 301 px over 3 tabs gives 100 px each.
        if (tabsSize > 0) {
            ref.element = h / tabsSize
        }

        var maxHeight = 0
        val tabsSizeMeasure = tabs.size
        for (i in 0 until tabsSizeMeasure) {
            val tabMeasurable = tabs[i]
            // The row height is the largest intrinsic height at the tab width; tabs of 40 and 56
            // give 56.
            maxHeight = maxOf(maxHeight, tabMeasurable.maxIntrinsicHeight(ref.element))
        }

        val tabPlaceables = ArrayList<Placeable>(tabs.size)
        val tabsSizePlace = tabs.size
        for (i in 0 until tabsSizePlace) {
            val tabMeasurable = tabs[i]
            val tabWidth = ref.element
            val width = tabWidth
            val height = maxHeight

            if (width < 0 || height < 0) {
                PreconditionChecks.throwIllegalArgument("maxWidth must be >= than minWidth,\nmaxHeight must be >= than minHeight,\nminWidth and minHeight must be >= 0")
            }

            tabPlaceables.add(tabMeasurable.measure(ConstraintsFactory.create(width, width, height, height)))
        }

        val tabPositions = ArrayList<TabPosition>(tabsSize)
        for (i in 0 until tabsSize) {
            val tabMeasurable = tabs[i]
            // The indicator width is the tab content width, capped at the tab width, minus padding
            // on both sides; if the padding were 16 dp, 60 dp of content would give 28 dp.
            val width = constraints.toDp(minOf(tabMeasurable.maxIntrinsicWidth(maxHeight), ref.element)) - (DividerDefaults.horizontalTextPadding * 2)

            // The indicator is never narrower than 24 dp.
            var minTabWidthDp = Dp(width)
            val min = Dp(24f)
            if (minTabWidthDp.compareTo(min) < 0) {
                minTabWidthDp = min
            }

            // Built from the tab's left offset in dp, the tab width in dp and the clamped
            // indicator width.
            val tabPosition = TabPosition(
                constraints.toDp(ref.element) * i,
                constraints.toDp(ref.element),
                minTabWidthDp.value
            )
            tabPositions.add(tabPosition)
        }

        return constraints.layout(h, maxHeight, emptyMap(), TabsLayoutBlock(
            tabPlaceables,
            constraints,
            dividerContent,
            ref,
            constraints2,
            maxHeight,
            indicatorContent,
            tabPositions,
            h
        ))
    }
}
