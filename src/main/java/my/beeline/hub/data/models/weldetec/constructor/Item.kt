/*
 * Serializable entry whose five fields are all nullable, pairing a numeric value with its unit and
 * text.
 */
package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.Serializable

@Serializable
data class Item(
    val type: String?,
    val value: Double?,
    val unit: String?,
    val text: String?,
    val description: String?,
)
