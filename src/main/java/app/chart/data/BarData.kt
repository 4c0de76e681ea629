package app.chart.data

/**
 * What a bar chart draws: one data set of stacked bars. Both bundle chart holders build it
 * from an in-tree [BarDataSet].
 */
class BarData(val dataSet: BarDataSet)
