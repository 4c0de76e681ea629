/*
 * Holds a discount and its period as nullable strings; the period maps to the JSON key
 * discount_period.
 */
package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscountInfo(
    val discount: String?,
    @SerialName("discount_period")
    val discountPeriod: String?,
)
