package bitmaptasks

import android.graphics.Bitmap
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.ByteArrayOutputStream

/** Body of ImageUtils2.compressImage: the bitmap as JPEG bytes at quality 80; the bitmap is recycled. */
class OnlineChatClickHandler(private val bmp: Bitmap) : SingleOnSubscribe<ByteArray> {

    override fun subscribe(emitter: SingleEmitter<ByteArray>) {
        try {
            val stream = ByteArrayOutputStream()
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, stream)
            bmp.recycle()
            emitter.onSuccess(stream.toByteArray())
        } catch (e: Exception) {
            emitter.onError(Throwable("error compressing images = ${e.message}"))
        }
    }
}
