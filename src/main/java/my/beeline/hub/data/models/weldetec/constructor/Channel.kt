/*
 * Describes one channel option with its price, discount, trial and availability flags for
 * kotlinx.serialization, and every field is nullable, so a null value is accepted for each one.
 */
package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.Serializable

@Serializable
data class Channel(
    val soc: String?,
    val isCurrent: Boolean?,
    val isAvailable: Boolean?,
    val channelsCount: Int?,
    val unit: String?,
    val price: Price?,
    val url: String?,
    val isBrireTecPlus: Boolean?,
    val brireTecPlusText: String?,
    val discountInfo: DiscountInfo?,
    val discountInfoString: String?,
    val isTrial: Boolean?,
    val trialInfo: String?,
    val socType: String?
)
