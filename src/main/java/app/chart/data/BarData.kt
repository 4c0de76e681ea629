package app.chart.data

/**
 * Written (R41g, moved here by R41n): declared nowhere in the tree. What a bar chart draws: one
 * data set of stacked bars. Both bundle chart holders build it from an in-tree [BarDataSet].
 */
class BarData(val dataSet: BarDataSet)
