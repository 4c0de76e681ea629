/*
 * Shrinks a photo file to fit within 720 by 1290 pixels, applies its EXIF rotation and overwrites
 * the file as JPEG; it also saves bitmaps as temporary JPEGs, clears them and decodes Base64
 * images. compressImage reads the bounds first, gets a sample size from calculateSimpleSize, then
 * decodes, scales onto a canvas and rotates. createFileFromBitmap and deleteImages share the
 * directory named by USER_IMAGES_STORAGE_NAME.
 */
package my.beeline.hub.core.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

@Deprecated("only change sim and identification uses it")
class ImageUtils(private val context: Context) {

    /**
     * Picks a BitmapFactory sample size: the smaller rounded ratio of original to target side,
     * then raised until the area check below holds. Example: a 3000x4000 original with a 720x960
     * target gives round(4.17)=4 for both sides; 12,000,000/16 = 750,000 is within 1,382,400, so 4
     * is returned.
     */
    private fun calculateSimpleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {

        val height = options.outHeight
        val width = options.outWidth
        var inSimpleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val halfHeight = (height / reqHeight.toFloat()).roundToInt()
            val halfWidth = (width / reqWidth.toFloat()).roundToInt()

            inSimpleSize = if (halfHeight < halfWidth) halfHeight else halfWidth
        }

        val ph = width * height
        val rh = reqWidth * reqHeight * 2

        // Grow the sample size until the decoded pixel count is at most twice the requested area
        while (ph / (inSimpleSize * inSimpleSize) > rh) inSimpleSize += 1

        return inSimpleSize
    }

    suspend fun compressImage(imagePath: String): Result<Bitmap> {
        return withContext(Dispatchers.Default) {
            val options = BitmapFactory.Options()

            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imagePath, options)

            var actualHeight = options.outHeight
            var actualWidth = options.outWidth

            val imgRatio = (actualWidth.toFloat()) / (actualHeight.toFloat())
            val maxRatio = 720.0f / 1290.0f


            try {

                // The target size keeps the aspect ratio: a 3000x4000 photo has ratio 0.75, above
                // 720/1290≈0.558, so width is capped at 720 and height becomes 720/3000*4000 =
                // 960. Images already within both limits keep their size.
                if (actualHeight > 1290.0F || actualWidth > 720.0F) {
                    if (imgRatio < maxRatio) {
                        (1290.0F / actualHeight * actualWidth).apply {
                            actualWidth = this.toInt()
                            actualHeight = 1290.0F.toInt()
                        }

                    } else if (imgRatio > maxRatio) {
                        (720.0F / actualWidth * actualHeight).apply {
                            actualHeight = this.toInt()
                            actualWidth = 720.0F.toInt()
                        }

                    } else {
                        actualHeight = 1290.0F.toInt()
                        actualWidth = 720.0F.toInt()
                    }
                }


                options.inSampleSize = calculateSimpleSize(options, actualWidth, actualHeight)
                options.inJustDecodeBounds = false

                options.inDither = false
                options.inPurgeable = true
                options.inInputShareable = true

                options.inTempStorage = ByteArray(16 * 1024)

                // This second decode also sets outWidth and outHeight to the sampled size, which
                // the scale ratios below rely on.
                val bitmap = BitmapFactory.decodeFile(imagePath, options)

                val bitMap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565)

                val ratioX = actualWidth / options.outWidth.toFloat()
                val ratioY = actualHeight / options.outHeight.toFloat()

                val middleX = actualWidth / 2.0f
                val middleY = actualHeight / 2.0f

                val scaleMatrix = Matrix()
                // Scaling about the center while the bitmap is drawn centered makes the sampled
                // image fill exactly the new canvas, e.g. 750x1000 scaled by 0.96 to 720x960.
                scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

                val canvas = Canvas(bitMap)

                canvas.setMatrix(scaleMatrix)

                canvas.drawBitmap(bitmap, middleX - bitmap.width / 2, middleY - bitmap.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))


                bitmap.recycle()


                val exif = ExifInterface(imagePath)
                val orientation: Int =
                    exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

                val matrix = Matrix()

                // EXIF values 6, 3 and 8 are the plain rotations; any other value, mirrored ones
                // included, leaves the image unrotated.
                when (orientation) {
                    6 -> matrix.postRotate(90f)
                    3 -> matrix.postRotate(180f)
                    8 -> matrix.postRotate(270f)
                }

                val finalBitMap = Bitmap.createBitmap(bitMap, 0, 0, bitMap.width, bitMap.height, matrix, true)


                val out = FileOutputStream(imagePath)

                out.use { finalBitMap.compress(Bitmap.CompressFormat.JPEG, 80, it) }

                Result.success(finalBitMap)

            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }
    }

    fun createFileFromBitmap(name: String, img: Bitmap?): File? {

        val directory = context.getExternalFilesDir(USER_IMAGES_STORAGE_NAME)
        var path: File? = null

        try {
            // createTempFile puts random characters between name and the suffix; a name shorter
            // than three characters throws, so null is returned. With a null img an empty file is
            // still created and returned.
            path = File.createTempFile(name, ".jpg", directory)
            val stream = FileOutputStream(path)
            img?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: Exception) {
            e.printStackTrace()
            path = null
        }

        return path
    }

    fun deleteImages() {
        val file = context.getExternalFilesDir(USER_IMAGES_STORAGE_NAME)

        // Only direct entries are removed; File.delete fails on non-empty subdirectories.
        if (file != null && file.isDirectory) {
            val files = file.listFiles()
            files?.forEach { it.delete() }
        }
    }

    /**
     * Invalid Base64 makes decode throw, and bytes BitmapFactory cannot read give null, which the
     * non-null Bitmap type rejects with an exception.
     */
    fun decodeImage(image: String?): Bitmap {
        val arr = Base64.decode(image, Base64.DEFAULT)
        val byte: Bitmap = BitmapFactory.decodeByteArray(arr, 0, arr.size)
        return byte
    }


    companion object {
        const val USER_IMAGES_STORAGE_NAME = "user_images.nomedia"
    }
}
