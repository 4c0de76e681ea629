/*
 * Serializable carrier of a frame's number, size, fraud-image flag and string-keyed frame map.
 */
package kz.galritro.jalvirix.sdk.domain.verification

import kotlinx.serialization.Serializable

@Serializable
data class VerificationParams(
    val frameNumber: Int,
    val width: Int,
    val height: Int,
    val hasFraudImage: Boolean,
    val framesMap: Map<String, String>
)
