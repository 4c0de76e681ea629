/*
 * Describes one balance item in a usage report. Every field is nullable, and the starting and
 * current amounts are kept separately.
 */
package my.beeline.hub.data.models.dashboard

data class B2BUsageItemBalance(
    val socId: String?,
    val name: String?,
    val subTitle: String?,
    val initialValue: Value2?,
    val currentValue: Value2?,
    val unit: String?,
    val isUnlimited: Boolean?,
    val expirationDate: Long?,
    val locationType: String?,
    val icon: String?
)
