// Stand-in for the Mp4Composer video transcoder (com.misarel.videocompression, not served): a plain
// stand-in that re-encodes nothing; start() copies the input video to the output path on a
// background thread, reporting progress, and cancel() stops the copy.
package com.misarel.videocompression.composer

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * The compress flag is kept but never read, and onCurrentWrittenVideoTime and onCompressedFile are
 * never called; progress is bytes copied over file size, a cancel deletes the partial output, and
 * any exception goes to onFailed.
 */
class Mp4Composer(private val srcPath: String, private val destPath: String) {

    interface Listener {
        fun onProgress(progress: Double)

        fun onCurrentWrittenVideoTime(timeUs: Long)

        fun onCompleted()

        fun onCanceled()

        fun onFailed(exception: Exception?)

        fun onCompressedFile()
    }

    private var listener: Listener? = null
    private var compress = false

    @Volatile
    private var canceled = false

    fun setCompress(compress: Boolean): Mp4Composer = apply { this.compress = compress }

    fun listener(listener: Listener): Mp4Composer = apply { this.listener = listener }

    fun start(): Mp4Composer = apply {
        Thread {
            try {
                val total = File(srcPath).length().coerceAtLeast(1)
                var written = 0L
                FileInputStream(srcPath).use { input ->
                    FileOutputStream(destPath).use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (!canceled) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            written += read
                            listener?.onProgress(written.toDouble() / total)
                        }
                    }
                }
                if (canceled) {
                    File(destPath).delete()
                    listener?.onCanceled()
                } else {
                    listener?.onCompleted()
                }
            } catch (e: Exception) {
                listener?.onFailed(e)
            }
        }.start()
    }

    fun cancel() {
        canceled = true
    }
}
