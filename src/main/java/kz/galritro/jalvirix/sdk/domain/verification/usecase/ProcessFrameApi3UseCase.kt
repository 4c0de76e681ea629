/*
 * Turns one captured verification frame into a map from file name to image path, with all
 * locations supplied by fileProvider. If the update asks to save, the previous current image is
 * first renamed after the frame index. The new frame is then saved and cut into regions, and each
 * cut is re-encoded through handleRotation. Files listed under send are re-encoded and added to
 * the map. A non-empty base64 best frame is decoded, written and re-encoded on the IO dispatcher,
 * and the map is returned only after that job completes.
 */
package kz.galritro.jalvirix.sdk.domain.verification.usecase

import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat.JPEG
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Base64
import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kz.galritro.jalvirix.sdk.domain.base.UseCase
import kz.galritro.jalvirix.sdk.domain.verification.ProcessFrameParam
import kz.galritro.jalvirix.sdk.utils.FileProvider
import kz.galritro.jalvirix.sdk.utils.Utils
import kz.galritro.jalvirix.sdk.utils.applyFrameCuts

internal class ProcessFrameApi3UseCase(
    private val fileProvider: FileProvider
) : UseCase<ProcessFrameParam, Map<String,String>>() {

    private val tag = "<-- Jalvirix"

    /**
     * Re-encodes the image at [imagePath] as JPEG, rotating it by 180 degrees when [degrees] is 270.
     */
    private fun handleRotation(imagePath: String, degrees: Float) {
        val fileDir = File(imagePath).parentFile ?: return
        // mkdirs returns false when the directory already exists, so the method returns only when
        // the directory is missing and cannot be created.
        if (!fileDir.mkdirs() && !fileDir.exists()) {
            return
        }
        Log.d("<-- TAG", "handle $imagePath")
        // A missing or undecodable file returns here and is left untouched.
        var bitmap = BitmapFactory.decodeFile(imagePath) ?: return
        try {
            if (degrees == 270f) {
                val matrix = Matrix()
                matrix.postRotate(180f)
                val bitmap1 = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, true)
                bitmap = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.width, bitmap1.height, matrix, true)
            }
            try {
                // Overwrites the source file at JPEG quality 70, so every call recompresses the
                // image even when it is not rotated.
                FileOutputStream(imagePath).use { out ->
                    bitmap.compress(JPEG, 70, out)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun Bitmap.flipHorizontally(): Bitmap = Matrix().apply {
        postScale(
            -1F,
            1F,
            width / 2F,
            height / 2F
        )
    }.let {
        Bitmap.createBitmap(
            this,
            0,
            0,
            width,
            height,
            it,
            true
        )
    }

    fun Bitmap.flipVertically(): Bitmap = Matrix().apply {
        postScale(
            1F,
            -1F,
            width / 2F,
            height / 2F
        )
    }.let {
        Bitmap.createBitmap(
            this,
            0,
            0,
            width,
            height,
            it,
            true
        )
    }

    /**
     * Runs on defaultDispatcher, except for the best-frame write, which moves to Dispatchers.IO.
     */
    override suspend fun excecute(params: ProcessFrameParam): Map<String, String> =
        withContext(defaultDispatcher) {
            Log.d(tag, "processFrame")
            val savedFiles = HashMap<String, String>()
            // A null save flag counts as false.
            if (params.verificationUpdate.frames.save == true) {
                // The result of renameTo is ignored; for frameIndex 5 the current file is moved to
                // absoluteImagePath("5").
                File(fileProvider.absoluteImagePath(fileProvider.currentFileName))
                    .renameTo(File(fileProvider.absoluteImagePath(params.frameIndex.toString())))
            }
            Utils.saveNewFrame(params.frame, fileProvider.saveDirectory)
            // Every path returned by applyFrameCuts is re-encoded before the entries are merged
            // into savedFiles.
            savedFiles.putAll(
                params.verificationUpdate.frames.current.applyFrameCuts(
                    params.frame,
                    fileProvider,
                    false
                ).onEach { (_, imagePath) ->
                    handleRotation(imagePath, params.frame.rotation.toFloat())
                }
            )
            params.verificationUpdate.frames.send?.onEach { frame ->
                val filePath = File(fileProvider.absoluteImagePath(frame.frame.toString())).absolutePath
                handleRotation(filePath, params.frame.rotation.toFloat())
                // Keyed by fileName, so this replaces a cut entry that has the same name.
                savedFiles += frame.fileName to filePath
            }
            // Does nothing when result, bestFrame or its contents are empty.
            val job = launch(Dispatchers.IO) {
                params.verificationUpdate.result?.bestFrame?.let {
                    if (it.isNotEmpty()) {
                        val decodedString = Base64.decode(it, Base64.DEFAULT)
                        val decoded = BitmapFactory.decodeByteArray(decodedString,0,decodedString.size)
                        FileOutputStream(File(fileProvider.absoluteImagePath(fileProvider.bestFrameFileName)))
                            .use { outputStream ->
                                decoded.compress(JPEG, 70, outputStream)
                                outputStream.flush()
                            }
                        // The path for rotation comes from the second element of mapImagePath
                        // rather than from absoluteImagePath.
                        val filePath = fileProvider.mapImagePath(fileProvider.bestFrameFileName).second
                        handleRotation(filePath, params.frame.rotation.toFloat())
                    }
                }
            }
            // Waits until the best frame is written, so the finish log and the returned map follow
            // the file write.
            job.join()
            Log.d(tag, "processFrame finished")
            savedFiles
    }

}
