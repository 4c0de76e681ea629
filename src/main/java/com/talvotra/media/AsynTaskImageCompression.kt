package com.talvotra.media

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.zalderio.flycommons.LogMessage
import java.io.FileOutputStream
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Compresses images off the main thread: each image is scaled down by [ImageCompressor] and
 * written as a JPEG at the set quality; the listener hears the result on the main thread.
 */
object AsynTaskImageCompression {

    private const val TAG = "AsynTaskImageCompression"
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val taskIds = AtomicInteger(0)
    private var compressionQuality = 100

    interface ImageCompressionListener {
        fun onCompressed(taskID: Int, compressedPath: String)

        fun onCompressionFailed(taskID: Int)
    }

    /**
     * @param quality JPEG quality, 0 to 100
     */
    @JvmStatic
    fun setCompressionQuality(quality: Int) {
        compressionQuality = quality.coerceIn(0, 100)
    }

    /**
     * Compresses the image at [inputPath] into [outputPath].
     *
     * @return the id of the task, as passed back to the listener
     */
    @JvmStatic
    fun compress(inputPath: String, outputPath: String, listener: ImageCompressionListener): Int {
        val taskId = taskIds.incrementAndGet()
        val quality = compressionQuality
        executor.execute {
            val compressed = try {
                val bitmap = ImageCompressor.compressImage(inputPath, outputPath, false)
                bitmap != null && FileOutputStream(outputPath).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            } catch (e: Exception) {
                LogMessage.e(TAG, e)
                false
            }
            mainHandler.post {
                if (compressed) listener.onCompressed(taskId, outputPath) else listener.onCompressionFailed(taskId)
            }
        }
        return taskId
    }
}
