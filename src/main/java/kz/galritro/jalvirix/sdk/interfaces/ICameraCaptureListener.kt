/*
 * Declares the callbacks through which a liveness check reports overlay changes and its final
 * outcome: passed, failed or error.
 */
package kz.galritro.jalvirix.sdk.interfaces

import kz.galritro.jalvirix.sdk.domain.config.Hint
import kz.galritro.jalvirix.sdk.ui.entities.Direction

interface ICameraCaptureListener {
    fun onLivenessError(e: Throwable)
    fun onLivenessFailed(e: Throwable)
    fun onLivenessPassed(encodedImage: String?)
    fun onUpdateOverlay(direction: Direction, hint: Hint)
}
