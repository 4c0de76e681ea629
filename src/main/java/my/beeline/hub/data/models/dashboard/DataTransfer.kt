/*
 * Holds data-transfer details, including flags, several DataTransferValue amounts, a price, a
 * bonus factor and a URL, all nullable.
 */
package my.beeline.hub.data.models.dashboard

data class DataTransfer(
    val available: Boolean?,
    val bonusEnabled: Boolean?,
    val dataBalanceEnough: Boolean?,
    val currentValue: DataTransferValue?,
    val transferableValue: DataTransferValue?,
    val transferStep: DataTransferValue?,
    val minThreshold: DataTransferValue?,
    val price: Double?,
    val bonusFactor: Double?,
    val detailsUrl: String?,
)
