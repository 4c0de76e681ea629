/*
 * Holds two nullable lists, transaction items and transaction groups, compared by value.
 */
package my.beeline.hub.data.models.details

data class DetailedResponse(
    val transactions: List<TransactionItem>?,
    val groups: List<TransactionGroup>?

)
