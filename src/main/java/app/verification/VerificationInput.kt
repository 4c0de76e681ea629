/*
 * Bundles a camera frame, its index and the matching verification update.
 */
package app.verification

import io.fotoapparat.preview.Frame
import kz.galritro.jalvirix.sdk.data.verification.entities.VerificationUpdate

internal class VerificationInput(
    val frame: Frame,
    val frameIndex: Int,
    val verificationUpdate: VerificationUpdate
)
