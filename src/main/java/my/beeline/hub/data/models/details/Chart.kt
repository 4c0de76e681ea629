package my.beeline.hub.data.models.details

/**
 * @name Chart
 * @description Model to represent chart
 */
data class Chart(
    val groupType: GroupType?,
    var chartType: ChartType?,
    val totalSummary: ChartItem?,
    val details: List<ChartItem>?
)
