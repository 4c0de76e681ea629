package my.beeline.hub.libraries.chartview.components

import my.beeline.hub.libraries.chartview.formatter.DateValueFormatter

/**
 * Written (R41g): declared nowhere in the tree. The x axis of a chart: how many labels it shows,
 * what period one bar stands for, and the formatter that turns a bar's date id into its label.
 */
class AxisBase {
    var valueFormatter: DateValueFormatter? = null
    var labelCount: Int = 0
    var type: Type = Type.DEFAULT

    /** The period one bar covers, which decides how its label reads. */
    enum class Type { DEFAULT, WEEKLY, MONTHLY }
}
