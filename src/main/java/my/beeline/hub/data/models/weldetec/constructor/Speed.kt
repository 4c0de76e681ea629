package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.Serializable

/**
 * One internet speed offered by a stage; value is the speed itself (100, 200, ...).
 */
@Serializable
data class Speed(
    val value: Int,
    val unit: String = "",
    val currentPricePlanSpeed: Boolean = false,
    val description: String = "",
)
