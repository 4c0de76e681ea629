/*
 * Holds the width, height and bitrate passed to the encoder when recording starts.
 */
package kz.galritro.jalvirix.sdk.ui.camera.recording

import kotlinx.serialization.Serializable

@Serializable
internal data class EncoderParams(val width: Int, val height: Int, val bitrate: Int)
