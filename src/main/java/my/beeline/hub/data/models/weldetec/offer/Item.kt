/*
 * Serializable model of one offer item; no field has a default value, so a missing key makes
 * decoding fail.
 */
package my.beeline.hub.data.models.weldetec.offer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Item(
    @SerialName("type")
    val type: String,
    @SerialName("value")
    val value: Double,
    @SerialName("unit")
    val unit: String,
    @SerialName("text")
    val text: String,
    @SerialName("description")
    val description: String
)
