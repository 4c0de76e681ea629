/*
 * Handles activity results: kind 0 treats the value as a permission grant and, when true, starts
 * the QR scanner camera and shows its frame and hint, while any other kind passes the
 * ActivityResult to the target's invoke.
 */
package app.bridge

import androidx.activity.result.ActivityResult
import results.ResultCallback

/** Result callback whose handling is selected by [kind]. */
class ResultDispatcher(val kind: Int, val target: Any?) : ResultCallback {

    override fun onResult(value: Any?) {
        when (kind) {
            0 -> {
                val isGranted = value as Boolean
                if (isGranted) {
                    val fragment = target as QrScannerFragment
                    fragment.startCamera()
                    val binding = fragment.binding
                    binding.scanFrame.visibility = 0
                    binding.scanHint.visibility = 0
                }
            }
            else -> (target as com.facebook.login.l_2).invoke(value as ActivityResult)
        }
    }
}
