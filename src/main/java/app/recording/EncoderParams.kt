/*
 * Serializable encoder settings, namely frame width, height and bitrate, stored under a fixed
 * serial name.
 */
package app.recording

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kz.galritro.jalvirix.sdk.ui.camera.recording.EncoderParams")
data class EncoderParams(
    val width: Int,
    val height: Int,
    val bitrate: Int,
)
