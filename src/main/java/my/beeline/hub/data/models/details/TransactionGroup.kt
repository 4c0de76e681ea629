/*
 * A titled, typed group of transaction categories with its total and chart.
 */
package my.beeline.hub.data.models.details

data class TransactionGroup(
    val title: String?,
    val type: GroupType?,
    val total: Total?,
    val chart: Chart?,
    val categories: List<TransactionCategory>?,
)
