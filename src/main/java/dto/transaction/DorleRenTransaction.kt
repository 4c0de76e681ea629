/*
 * One transaction entry with display text, amounts, data volume and unit; only readableDate has a
 * default, so callers may omit it.
 */
package dto.transaction

data class DorleRenTransaction(
    val categoryName: String?,
    val dateTime: Long?,
    val iconUrl: String?,
    val title: String?,
    val subtitle: String?,
    val source: String?,
    val value: TransactionValue?,
    val traffic: TransactionValue?,
    val ownerType: String?,
    val type: String?,
    val dataVolume: Double?,
    val uom: String?,
    val readableDate: String? = null,
)
