/*
 * Keeps the current media type in a state flow that starts at MUSIC; enqueue overwrites it and
 * getLogger returns a read-only view.
 */
package app.playlist

import app.media.MediaType
import app.media.UploadContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MusicSourceHolder : UploadContext {
    val state = MutableStateFlow(MediaType.MUSIC)
    val stateFlow: StateFlow<MediaType> = state.asStateFlow()

    override fun enqueue(mediaSourceType: MediaType) {
        // Assigning a value equal to the current one emits nothing, because StateFlow skips equal
        // values.
        state.value = mediaSourceType
    }

    override fun getLogger(): StateFlow<MediaType> {
        return stateFlow
    }
}
