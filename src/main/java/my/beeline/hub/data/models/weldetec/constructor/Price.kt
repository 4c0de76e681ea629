/*
 * Kotlinx-serializable price made of a nullable Double value, a unit string and a text string.
 */
package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.Serializable

@Serializable
data class Price(
    val value: Double?,
    val unit: String?,
    val text: String?
)
