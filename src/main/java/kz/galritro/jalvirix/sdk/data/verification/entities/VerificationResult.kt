/*
 * Serializable model holding the optional best frame string, read from the JSON key bestframe.
 */
package kz.galritro.jalvirix.sdk.data.verification.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerificationResult(
    @SerialName("bestframe")
    val bestFrame : String? = null,
)
