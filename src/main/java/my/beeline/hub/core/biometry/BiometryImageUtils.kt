/*
 * Turns a Base64 image string, optionally with a JPEG data-URL prefix, into a Bitmap.
 */
package my.beeline.hub.core.biometry

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import timber.log.Timber

class BiometryImageUtils {
    fun decodeImage(image: String?): Bitmap? {
        image ?: return null
        Timber.d("decodeImage length=${image.length}")
        val decodedString: ByteArray = Base64.decode(image.run {
            // The cut index comes from the prefix literal itself: its comma is at index 21, so the
            // first 22 characters are dropped.
            if (this.contains("data:image/jpg;base64,")) {
                substring(
                    "data:image/jpg;base64,".indexOf(",") + 1
                )
            } else {
                this
            }
        }, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    }
}
