/*
 * Decodes Base64 text into a bitmap and compresses a bitmap to JPEG bytes at quality 80 off the
 * main thread, reporting failure as null or ApiException instead of throwing.
 */
package my.beeline.hub.core.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.core.common.ApiSuccess
import java.io.ByteArrayOutputStream

class ImageUtils2 {
    companion object {
        fun decodeImage(image: String?): Bitmap? {
            return try{
                val arr = Base64.decode(image, Base64.DEFAULT)
                // decodeByteArray gives null for bytes that are not an image, and that null is
                // returned as is.
                val byte = BitmapFactory.decodeByteArray(arr, 0, arr.size)
                byte
            }catch (ex: Exception){
                null
            }
        }

        suspend fun suspendCompressImage(bmp: Bitmap?): ApiResult<ByteArray> {
            // A null bitmap fails at once, without switching dispatcher.
            if(bmp == null) return ApiException(Throwable("nothing to compress, bitmap is null"))
            return withContext(Dispatchers.Default){
                try {
                    val compressedAvatar = ByteArrayOutputStream()
                    bmp.compress(Bitmap.CompressFormat.JPEG, 80, compressedAvatar)
                    // The input bitmap is recycled after compression, so callers must not draw or
                    // reuse it afterwards.
                    bmp.recycle()
                    ApiSuccess(compressedAvatar.toByteArray())
                }catch (ex: Exception){
                    ApiException(Throwable("error compressing images = ${ex.message}"))
                }
            }
        }
    }
}
