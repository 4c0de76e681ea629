/*
 * Serializable order-details payload; both fields may be null, and JSON key contactNum fills
 * contactNumber.
 */
package my.beeline.hub.data.models.weldetec

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class OrderDetailsResponse(
	val topText : String?,
	@SerialName("contactNum") val contactNumber : String?
)
