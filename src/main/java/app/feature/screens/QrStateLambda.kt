/*
 * Compose state callback that, depending on kind, either decodes the eSIM QR code from the held
 * screen state or toggles a boolean state.
 */
package app.feature.screens

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.runtime.MutableState

class QrStateLambda(private val state: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = state.value as QrRecoveryComponent.State
                val ctn = state.esimData?.qrCode
                // A missing code is decoded as an empty string, and a malformed Base64 string
                // throws here and yields null.
                return try {
                    val decodedString = Base64.decode(ctn ?: "", Base64.DEFAULT)
                    val decodedBitmap = BitmapFactory.decodeByteArray(
                        decodedString,
                        0,
                        decodedString.size
                    )
                    decodedBitmap.roundCorners()
                } catch (e: Exception) {
                    null
                }
            }
            else -> {
                // Other kinds assume the state holds a Boolean; a null or non-Boolean value
                // throws.
                state.value = !(state.value as Boolean)
                return Unit
            }
        }
    }
}
