/*
 * Bundles one camera preview frame, its index, the current verification update and an optional
 * previous one, which is null by default.
 */
package kz.galritro.jalvirix.sdk.domain.verification

import io.fotoapparat.preview.Frame
import kz.galritro.jalvirix.sdk.data.verification.entities.VerificationUpdate

internal class ProcessFrameParam(
    val frame: Frame,
    val frameIndex: Int,
    val verificationUpdate: VerificationUpdate,
    val previousVerificationUpdate: VerificationUpdate? = null
)
