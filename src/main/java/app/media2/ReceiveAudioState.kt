/*
 * Holds a loading flag, optional error text and optional media items.
 */
package app.media2

import androidx.media3.common.MediaItem

data class ReceiveAudioState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val song: List<MediaItem>? = null,
)
