/*
 * Plain transaction value with the same nullable fields as TransactionValueDto, without defaults.
 */
package dto.transaction

data class TransactionValue(
    val amount: Double?,
    val unit: String?,
    val subtitle: String?,
    val icon: String?,
    val text: String?,
)
