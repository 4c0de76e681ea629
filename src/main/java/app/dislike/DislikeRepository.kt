/*
 * Keeps an in-memory map from track id to flag in a state flow and forwards remote calls to the
 * API. setFlag and saveAll swap in a new persistent map, so collectors of getState see each change
 * as one new value. fetchValue sends the POST call and fetchList the DELETE call; neither touches
 * the local map.
 */
package app.dislike

import app.settings.SettingsStore
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DislikeRepository(
    private val api: DislikeApi,
) : SettingsStore {
    private val dislikedState = MutableStateFlow<PersistentMap<String, Boolean>>(persistentMapOf())
    private val dislikedFlow = dislikedState.asStateFlow()

    override fun setFlag(trackId: String, value: Boolean) {
        val current = dislikedState.value
        dislikedState.value = current.put(trackId, value)
    }

    override fun getState(): StateFlow<PersistentMap<String, Boolean>> {
        return dislikedFlow
    }

    override suspend fun fetchValue(id: String) {
        api.dislikeTrack(id)
    }

    override fun saveAll(data: LinkedHashMap<String, Boolean>) {
        val currentValue = dislikedState.value
        // putAll overwrites keys already present with the values from data, and an empty data map
        // leaves the contents unchanged.
        dislikedState.value = currentValue.putAll(data)
    }

    override suspend fun fetchList(id: String) {
        api.undislikeTrack(id)
    }
}
