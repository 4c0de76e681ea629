/*
 * Packs three callbacks into one function object and chooses among them by kind. Each branch casts
 * target and argument to the types it expects, so a mismatched pairing throws ClassCastException.
 */
package app.camera4

import app.state.EntryScope
import app.state.ScopedEntry
import io.fotoapparat.exception.camera.CameraException
import kz.galritro.jalvirix.sdk.domain.CameraException as SdkCameraException

/**
 * Function object whose behaviour is chosen by [kind]; [target] is the value it works with.
 */
class CallbackAdapter(val kind: Int, val target: Any) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        // Wraps the camera library's exception in the SDK's exception type, keeping its message
        // and cause.
        0 -> {
            (target as CameraController).reportError(
                SdkCameraException(
                    (p1 as CameraException).message,
                    p1.cause
                )
            )
        }
        1 -> {
            (p1 as ScopedEntry).scope == target as EntryScope
        }
        else -> {
            (p1 as MutableList<Float?>).add((target as () -> Any?).invoke() as Float?)
        }
    }
}
