/*
 * Encodes one bitmap as JPEG at quality 80 into memory. The bytes are wrapped in Success; if an
 * exception is thrown, its message is wrapped in Failure2.
 */
package app.ui.fragment

import android.graphics.Bitmap
import app.money.ApiResult
import app.money.Failure2
import app.money.Success
import java.io.ByteArrayOutputStream

class CompressImageContinuation(
    private val bitmap: Bitmap
) {

    fun compress(): ApiResult<ByteArray?> = try {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
        // The bitmap is recycled after encoding, so a second compress() call cannot reuse it.
        bitmap.recycle()
        Success(byteArrayOutputStream.toByteArray())
    } catch (e: Exception) {
        Failure2(Throwable("error compressing images = ${e.message}"))
    }
}
