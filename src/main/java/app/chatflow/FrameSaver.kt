/*
 * Re-encodes a JPEG in place at quality 70, turning it 180 degrees when the given angle is exactly
 * 270. As a use case, execute runs ProcessFrameApi3Lambda on the inherited dispatcher, and that
 * lambda calls saveFrame on every path it writes.
 */
package app.chatflow

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import app.frames.FileProvider2
import app.verification.VerificationInput
import kotlinx.coroutines.withContext
import usecase.UseCase
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FrameSaver(
    val paths: FileProvider2,
): UseCase(0) {

    val tag = "<-- Jalvirix"

    fun saveFrame(path: String, rotationAngle: Float) {
        val file = File(path)
        val parent = file.parentFile
        // mkdirs returns false for a folder that already exists, so exists() is checked too; a
        // path without a parent folder skips the save.
        val folderExists = parent?.mkdirs() == true || (parent?.exists() == true)
        if (folderExists) {
            Log.d("<-- TAG", "handle " + path)
            // A missing or undecodable file ends the call with nothing written.
            var b = BitmapFactory.decodeFile(path) ?: return
            try {
                // Only exactly 270 turns the image, and by 180 rather than 270; every other angle
                // still re-encodes it unturned.
                if (rotationAngle == 270f) {
                    val matrix = Matrix()
                    matrix.postRotate(180f)
                    b = Bitmap.createScaledBitmap(b, b.width, b.height, true)
                    b = Bitmap.createBitmap(b, 0, 0, b.width, b.height, matrix, true)
                }

                try {
                    // Writes over the source path, so each call compresses the image once more.
                    FileOutputStream(path).use { out ->
                        b.compress(Bitmap.CompressFormat.JPEG, 70, out)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override suspend fun execute(input: VerificationInput): HashMap<String, String> =
        withContext(dispatcher) {
            ProcessFrameApi3Lambda(
                this@FrameSaver,
                input
            ).invoke(this)
        }

}
