/*
 * Handles user images: it decodes Base64 text into bitmaps, writes bitmaps as JPEG temp files into
 * an app-specific external directory, and clears that directory, while compressImage wraps
 * BlockConfirmLambda in a Single. createFileFromBitmap and deleteImages share the directory named
 * by USER_IMAGES_STORAGE_NAME, so files written by one are removed by the other.
 */
package my.beeline.selfservice.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import imagetasks.BlockConfirmLambda
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream

@Deprecated(message = "only change sim and identification uses it")
class ImageUtils(private val appContext: Context)
{
    fun compressImage(imagePath: String): Single<Bitmap> = Single.create(BlockConfirmLambda(imagePath, this))

    fun decodeImage(image: String?): Bitmap
    {
        val decodedString = Base64.decode(image, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    }

    fun createFileFromBitmap(name: String, img: Bitmap?): File?
    {
        var file: File? = null
        try
        {
            // createTempFile adds a random part between name and ".jpg", so repeated calls with
            // the same name do not overwrite each other.
            file = File.createTempFile(name, ".jpg", appContext.getExternalFilesDir(USER_IMAGES_STORAGE_NAME))
            FileOutputStream(file).use { out ->
                img?.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()
            // Any exception while creating or writing the file yields null, so callers must check
            // the result.
            file = null
        }

        return file
    }

    fun deleteImages()
    {
        val path = appContext.getExternalFilesDir(USER_IMAGES_STORAGE_NAME)
        if (null != path && path.isDirectory)
        {
            val files = path.listFiles()
            files?.forEach { it.delete() }
        }
    }
    companion object
    {
        const val USER_IMAGES_STORAGE_NAME = "user_images.nomedia"
    }
}
