/*
 * Serializable frame-set parameters whose serial name stays fixed regardless of the Kotlin
 * package.
 */
package app.verification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kz.galritro.jalvirix.sdk.domain.verification.VerificationParams")
data class VerificationParams(
    val frameNumber: Int,
    val width: Int,
    val height: Int,
    val hasFraudImage: Boolean,
    val framesMap: Map<String, String>
) {
    /**
     * Maps step to frameNumber and always sets hasFraudImage to false.
     */
    constructor(framesZip: Map<String, String>, step: Int, w: Int, h: Int) : this(
        frameNumber = step,
        width = w,
        height = h,
        hasFraudImage = false,
        framesMap = framesZip
    )
}
