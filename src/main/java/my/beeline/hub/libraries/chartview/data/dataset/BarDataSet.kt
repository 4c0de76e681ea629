package my.beeline.hub.libraries.chartview.data.dataset

import my.beeline.hub.libraries.chartview.data.entry.BarEntry

/**
 * Written (R41g): declared nowhere in the tree. The bars of one chart, in x order.
 */
class BarDataSet(val entries: List<BarEntry>)
