/*
 * Marks the state as loading, asks the loader for channels, then clears loading. Success replaces
 * content, while an error keeps any content already shown.
 */
package showcase.channels

import briretec.channels.ChannelsLoader
import kotlinx.coroutines.flow.update

internal suspend fun ChannelsViewModel.loadChannelsCoroutine() {
    mutableState.update { it.withLoading(true) }
    val result = channelsRepository.loadChannels()
    mutableState.update {
        when (result) {
            ChannelsLoader.ChannelsResult.Error -> {
                it.withLoading(false)
            }
            is ChannelsLoader.ChannelsResult.Success -> {
                it.copy(content = result.channels, isLoading = false)
            }
        }
    }
}
