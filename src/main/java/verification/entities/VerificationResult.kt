package verification.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null default lets decoding succeed when bestframe is absent.
 */
@Serializable
data class VerificationResult(
    // The serialized key is all lower case.
    @SerialName("bestframe")
    val bestFrame: String? = null
)
