/*
 * Holds one serializable subscription entry with its code, title, description, flags and a price
 * that defaults to null.
 */
package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.Serializable

@Serializable
data class Subscription(
    val soc: String?,
    val title: String?,
    val description: String?,
    val enabled: Boolean?,
    val price: Price? = null,
    val socType: String?,
    val editable: Boolean?
)
