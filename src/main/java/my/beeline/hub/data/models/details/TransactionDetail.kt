/*
 * One labelled detail line; its value is kept as a string and tagged by type.
 */
package my.beeline.hub.data.models.details

data class TransactionDetail(
    val type: String?,
    val label: String?,
    val value: String?,
)
