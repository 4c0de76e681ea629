/*
 * One transaction category for display: order, icon, title and colour, plus currency and traffic
 * totals, each given as a number and as text.
 */
package my.beeline.hub.data.models.details

data class TransactionCategory(
    val type: String?,
    val order: Int?,
    val iconUrl: String?,
    val title: String?,
    val description: String?,
    val color: String?,
    val currencyTotal: Double?,
    val currencyTotalText: String?,
    val trafficTotal: Double?,
    val trafficTotalUnit: String?,
    val trafficTotalText: String?,
)
