package my.beeline.hub.data.models.details

/**
 * @name ChartItem
 * @description Model to represent a chart entry
 */
data class ChartItem(
    val date: String?,
    val totalValue: Long?,
    val unit: String?,
    val text: String?,
    val label: String?,
    val color: String?,
    val entities: List<TotalSummaryEntity>?
)
