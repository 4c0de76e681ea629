/*
 * Holds the serializable set of directory, base-name and extension strings for saved images and
 * video, and builds file paths by plain string concatenation; createDefault fills it with fixed
 * names and a directory from createExternalDir.
 */
package kz.galritro.jalvirix.sdk.utils

import android.content.Context
import kotlinx.serialization.Serializable

@Serializable
data class FileProvider(
    val saveDirectory: String,
    val imageFileName: String,
    val currentFileName: String,
    val previousFileName: String,
    val fraudFileName: String,
    val bestFrameFileName: String,
    val imageExtension: String,
    val videoFileName: String,
    val videoExtension: String,
) {
    /**
     * No separator is inserted between saveDirectory and the name, so saveDirectory must already
     * end with one; with the defaults, "cur" gives saveDirectory followed by "cur.jpeg".
     */
    fun absoluteImagePath(fileName: String) = "$saveDirectory${imageFileNameExtended(fileName)}"
    fun absoluteVideoPath(fileName: String) = "$saveDirectory${fileName}.$videoExtension"
    fun imageFileNameExtended(fileName: String) = "$fileName.$imageExtension"
    /**
     * Pairs the bare name with its full image path, for example "prev" to saveDirectory plus
     * "prev.jpeg".
     */
    fun mapImagePath(fileName: String) = fileName to absoluteImagePath(fileName)

    companion object {
        // Directory is created under external storage with the "jalvirix" folder name.
        fun createDefault(context: Context): FileProvider =
            FileProvider(
                saveDirectory = context.createExternalDir("jalvirix"),
                imageFileName = "image",
                currentFileName = "cur",
                previousFileName = "prev",
                fraudFileName = "fraud_image",
                bestFrameFileName = "best_frame",
                imageExtension = "jpeg",
                videoFileName = "output_video",
                videoExtension = "mp4"
            )
    }
}
