package app.media2

import app.model.search.MediaItem

/**
 * Defaults describe an idle state: not loading, no error and no songs loaded yet.
 */
data class ReceiveAudioState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val song: List<MediaItem>? = null,
)
