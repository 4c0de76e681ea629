package imagetasks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import my.beeline.selfservice.utils.ImageUtils

/** Body of ImageUtils.compressImage: the image file at the path, decoded to a bitmap. */
class BlockConfirmLambda(private val imagePath: String, private val imageUtils: ImageUtils) :
    SingleOnSubscribe<Bitmap> {

    override fun subscribe(emitter: SingleEmitter<Bitmap>) {
        val bitmap = BitmapFactory.decodeFile(imagePath)
        if (bitmap != null) emitter.onSuccess(bitmap)
        else emitter.onError(Throwable("cannot decode image $imagePath"))
    }
}
