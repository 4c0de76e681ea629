/*
 * Pairs transaction items with one summary chart entry; both nullable.
 */
package my.beeline.hub.data.models.details

data class DetailedChartResponse(
    val transactions: List<TransactionItem>?,
    val summary: ChartItem?
)
