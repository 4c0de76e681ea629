package app.image

import android.webkit.MimeTypeMap
import app.date.IssueDateLambda
import com.zalderio.flycommons.JidUtils
import com.zalderio.flycommons.Prefs
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.logging.Logger

/**
 * <p>
 * MediaFile Helper class that holds the file of a media message and
 * resolves its MIME type
 * </p>
 */
class MediaFile {

    /**
     * File object of particular message
     */
    @JvmField
    var file: File? = null

    /**
     * Media type of particular message
     */
    enum class MediaType {
        AUDIO, VIDEO, IMAGE, TEXTFILE
    }

    /**
     * Chat type
     */
    internal enum class ChatType {
        CHAT, GROUPCHAT, BROADCAST, PROFILE, GROUPANDCHAT
    }

    /**
     * Prepare the media file of the given type
     * @param type Type of the file
     * @throws IllegalStateException if the type is null
     * @see  MediaFile.MediaType
     */
    open fun prepare(type : MediaType?){
        // A fresh random name on every call.
        val fileName = UUID.randomUUID().toString()
        // A null type throws IllegalStateException with an empty message.
        when (type ?: throw IllegalStateException("")) {
            MediaType.AUDIO -> {
                // Seconds since the epoch, for example 1700000000123 ms gives 1700000000.
                val timeStamp = System.currentTimeMillis() / 1000
            }

            MediaType.VIDEO -> {
                val timeStamp = System.currentTimeMillis() / 1000
            }
            MediaType.IMAGE -> {
                val timeStamp = System.currentTimeMillis() / 1000
            }

            MediaType.TEXTFILE -> {
                // Takes the text after the last dot. With no dot, lastIndexOf gives -1 and the
                // whole path is returned. A null file throws NullPointerException.
                val fileExtension = file!!.absolutePath.substring(file!!.absolutePath.lastIndexOf('.') + 1)
                val timeStamp = System.currentTimeMillis() / 1000
            }
        }
    }

    companion object {
        protected var flyMessenger = JidUtils.defaultFlag
        val baseUrl = Prefs.getString("com.zalderio.flycommons.base_url")
        internal val LOGGER = Logger.getLogger(CompressTask::class.java.name)

        val processor : TrafficMonitor = TrafficMonitor(TrafficMonitor.NetworkType.ALL)

        /**
         * Example: a.mp3 gives audio/mpeg, while an unknown extension returns type unchanged.
         */
        fun getMimeType(file: File, type: String): String {
            val url = file.toString()
            val extension = MimeTypeMap.getFileExtensionFromUrl(url.replace(" ", ""))
            // getFileExtensionFromUrl returns an empty string when it finds no extension. The
            // lookup then yields null and type is returned.
            if (extension != null) {
                val mime = MimeTypeMap.getSingleton()
                // Locale.ROOT keeps PHOTO.JPG and photo.jpg mapping alike on any device locale.
                val mimeType = mime.getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
                if (mimeType != null) {
                    return mimeType
                }
            }
            return type
        }

        /**
         * Resolves the MIME type of the file for the given media type,
         * falling back to a wildcard type of that media
         * @param   file     File object of the file
         * @param   type  File Type filter
         * @throws IllegalStateException if the type is null
         */
        fun sendFile(file: File, type: MediaType?) {
            // Each media type falls back to its own wildcard when the extension is unknown. A null
            // type throws.
            when (type ?: throw IllegalStateException("")) {
                MediaType.AUDIO -> {
                    IssueDateLambda.IssueDateFilter.accept(MediaFile.getMimeType(file, "audio/*"))
                }
                MediaType.VIDEO -> {
                    IssueDateLambda.IssueDateFilter.accept(MediaFile.getMimeType(file, "video/*"))
                }
                MediaType.IMAGE -> {
                    IssueDateLambda.IssueDateFilter.accept(MediaFile.getMimeType(file, "image/*"))
                }
                MediaType.TEXTFILE -> {
                    IssueDateLambda.IssueDateFilter.accept(MediaFile.getMimeType(file, "application/*"))
                }
            }
        }
    }
}
