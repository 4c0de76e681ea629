/*
 * Contract for pushing a verification update, with the camera facing, to an overlay.
 */
package kz.galritro.jalvirix.sdk.ui.camera.listener

import kz.galritro.jalvirix.sdk.data.verification.entities.VerificationUpdate

internal interface CameraControllerUpdateListener {
    fun updateOverlay(update: VerificationUpdate, isBackCamera: Boolean)
}
