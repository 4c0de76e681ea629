/*
 * Serializable record of a frame file and its region bounds; the JSON key "filename" fills
 * fileName, and frame may be absent, in which case it defaults to null.
 */
package kz.galritro.jalvirix.sdk.data.verification.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FrameCut(
    @SerialName("filename")
    val fileName: String,
    val roiWidth: Int,
    val roiLeft: Float,
    val roiRight: Float,
    val roiTop: Float,
    val roiBottom: Float,
    val frame: String? = null,
)
