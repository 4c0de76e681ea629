package my.beeline.hub.libraries.chartview.listeners

import my.beeline.hub.libraries.chartview.data.entry.Entry
import my.beeline.hub.libraries.chartview.highlight.Highlight

/**
 * Written (R41g): declared nowhere in the tree. Told which bar a tap on the chart selected, or
 * that the tap hit no bar.
 */
interface OnChartValueSelectedListener {
    fun onValueSelected(e: Entry?, h: Highlight?)

    fun onNothingSelected()
}
