/*
 * Pairs a phone number with a nullable flag marking whether it is the main one.
 */
package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.Serializable

@Serializable
data class ConnectedPhoneNumber(
    val isMain: Boolean?,
    val phoneNumber: String?
)
