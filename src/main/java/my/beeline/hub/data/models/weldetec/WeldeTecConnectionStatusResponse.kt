/*
 * Holds one flag from a connection-status reply, read from the JSON key isRecommended, which
 * matches the property name.
 */
package my.beeline.hub.data.models.weldetec

import kotlinx.serialization.Serializable

@Serializable
data class WeldeTecConnectionStatusResponse(
    val isRecommended: Boolean
)
