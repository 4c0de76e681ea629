/*
 * Serializable triple of unit, integer value and text, each nullable.
 */
package my.beeline.hub.data.models.weldetec

import kotlinx.serialization.Serializable

@Serializable
data class UnitValue(
    val unit: String?,
    val value: Int?,
    val text: String?
)
