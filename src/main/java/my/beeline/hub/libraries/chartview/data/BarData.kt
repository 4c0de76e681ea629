package my.beeline.hub.libraries.chartview.data

import my.beeline.hub.libraries.chartview.data.dataset.BarDataSet

/**
 * Written (R41g): declared nowhere in the tree. What a bar chart draws: one data set of stacked
 * bars.
 */
class BarData(val dataSet: BarDataSet)
