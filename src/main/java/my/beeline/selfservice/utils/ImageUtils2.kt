/*
 * Converts images between Base64 text, bitmaps and JPEG bytes without throwing to the caller:
 * decode failures become null, and compression failures become an ApiException in the suspend path
 * or a Single.error in the Rx path. The suspend version runs on Dispatchers.Default and consumes
 * the bitmap it compresses.
 */
package my.beeline.selfservice.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import bitmaptasks.OnlineChatClickHandler
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.core.common.ApiSuccess

class ImageUtils2
{
    companion object
    {
        fun decodeImage(image: String?): Bitmap?
        {
            return try
            {
                val decodedString = Base64.decode(image, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            }
            catch (_: Exception)
            {
                // Invalid Base64 makes Base64.decode throw IllegalArgumentException, which is
                // caught here; image bytes that cannot be decoded make decodeByteArray return null
                // without an exception.
                null
            }
        }

        suspend fun suspendCompressImage(bmp: Bitmap?): ApiResult<ByteArray>
        {
            if (bmp == null)
                return ApiException(Throwable("nothing to compress, bitmap is null"))
            return withContext(Dispatchers.Default)
            {
                try
                {
                    val stream = ByteArrayOutputStream()
                    bmp.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                    // The bitmap is recycled after a successful compress, so callers must not draw
                    // or reuse it afterwards; if compress throws, it is left unrecycled.
                    bmp.recycle()
                    ApiSuccess(stream.toByteArray())
                }
                catch (e: Exception)
                {
                    ApiException(Throwable("error compressing images = ${e.message}"))
                }
            }
        }

        fun compressImage(bmp: Bitmap?): Single<ByteArray>
            = bmp?.let { Single.create(OnlineChatClickHandler(it)) } ?: Single.error(Throwable("nothing to compress, bitmap is null"))
    }
}
