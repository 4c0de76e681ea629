/*
 * Provides one shared compressor that reports to a CompressListener: first compressStarted with
 * the input file size, on the caller's thread, then success with the output file size or a
 * failure. Images go through the background image task and get no progress calls; videos report
 * progress from Mp4Composer.
 */
package com.talvotra.media

import com.misarel.videocompression.composer.Mp4Composer
import java.io.File

/**
 * Compresses media in the background before upload: images through [AsynTaskImageCompression],
 * videos through [Mp4Composer]. A result whose output file is empty is reported as a failure
 * by the listener's owner.
 */
class BGCompressor private constructor() {

    interface CompressListener {
        fun compressStarted(fileSize: Long)

        fun compressProgress(progress: Float)

        fun compressSucceeded(fileSize: Long)

        fun compressFailed()
    }

    fun compressImage(inputPath: String, outputPath: String, listener: CompressListener) {
        // Sent synchronously, before the image task is queued.
        listener.compressStarted(File(inputPath).length())
        AsynTaskImageCompression.compress(inputPath, outputPath, object : AsynTaskImageCompression.ImageCompressionListener {
            override fun onCompressed(taskID: Int, compressedPath: String) {
                listener.compressSucceeded(File(compressedPath).length())
            }

            override fun onCompressionFailed(taskID: Int) {
                listener.compressFailed()
            }
        })
    }

    fun compressVideo(inputPath: String, outputPath: String, listener: CompressListener) {
        listener.compressStarted(File(inputPath).length())
        Mp4Composer(inputPath, outputPath)
            .setCompress(true)
            .listener(object : Mp4Composer.Listener {
                override fun onProgress(progress: Double) = listener.compressProgress(progress.toFloat())

                override fun onCurrentWrittenVideoTime(timeUs: Long) {}

                // Both onCompleted and onCompressedFile report success, with no guard here, so the
                // listener gets one call for each of them that Mp4Composer makes.
                override fun onCompleted() = listener.compressSucceeded(File(outputPath).length())

                override fun onCanceled() = listener.compressFailed()

                // Cancel and failure both become compressFailed; the exception is dropped.
                override fun onFailed(exception: Exception?) = listener.compressFailed()

                override fun onCompressedFile() = listener.compressSucceeded(File(outputPath).length())
            })
            .start()
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still share one
         * instance.
         */
        private val instance by lazy { BGCompressor() }

        @JvmStatic
        fun getMediaCompressor(): BGCompressor = instance
    }
}
