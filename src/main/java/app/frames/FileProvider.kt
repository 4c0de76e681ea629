/*
 * Holds a save directory plus base names and extensions for image and video output files. It is
 * serializable with kotlinx.serialization under a fixed SerialName, so the encoded type name stays
 * the same whatever the Kotlin class is called. The one-argument constructor fills every name with
 * defaults, and buildFilePath joins a name to the directory.
 */
package app.frames

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kz.galritro.jalvirix.sdk.utils.FileProvider")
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
     * buildFilePath always appends imageExtension, so passing videoFileName with these defaults
     * gives "DIR/output_video.jpeg", not an mp4 path.
     */
    constructor(saveDirectory: String) : this(
        saveDirectory = saveDirectory,
        imageFileName = "image",
        currentFileName = "cur",
        previousFileName = "prev",
        fraudFileName = "fraud_image",
        bestFrameFileName = "best_frame",
        imageExtension = "jpeg",
        videoFileName = "output_video",
        videoExtension = "mp4",
    )

    /**
     * Builds saveDirectory, name, dot, then extension; saveDirectory ends with a separator, so
     * "DIR/" and "a" give "DIR/a.jpeg".
     */
    fun buildFilePath(fileName: String) = "$saveDirectory$fileName.$imageExtension"
}
