package app.camera4

import app.liveness.StartProcessingCoroutine
import kotlinx.coroutines.coroutineScope

/**
 * Runs the processing of the liveness checker inside a new coroutine scope.
 */
suspend fun CameraController.CameraStartProcessingCoroutine() {
    // The scope suspends until every coroutine launched by the liveness processing finishes, and a
    // failure in any of them cancels the rest and is rethrown here.
    coroutineScope { with(StartProcessingCoroutine(livenessChecker)) { invoke() } }
}
