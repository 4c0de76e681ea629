package app.verification

import frame.Frame2
import kz.galritro.jalvirix.sdk.data.verification.entities.VerificationUpdate

/**
 * Pairs a frame with its index and the matching verification update.
 */
class VerificationInput(
    val frame: Frame2,
    val frameIndex: Int,
    val verificationUpdate: VerificationUpdate
)
