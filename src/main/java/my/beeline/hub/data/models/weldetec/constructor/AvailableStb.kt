/*
 * A serializable record of soc, count, unit and Price; count and unit fall back to empty strings
 * when omitted.
 */
package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.Serializable

@Serializable
data class AvailableStb(
    val soc: String?,
    val count: String? = "",
    val unit: String? = "",
    val price: Price?
)
