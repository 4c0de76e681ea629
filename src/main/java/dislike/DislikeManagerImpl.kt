package dislike

import app.settings.SettingsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class DislikeManagerImpl(
    private val store: SettingsStore
) : DislikeManager {

    /**
     * Emits true only when the stored entry under key is exactly true; a missing key or null gives
     * false.
     */
    override fun getDislikeUpdates(key: String): Flow<Boolean> {
        return store.state
            .map { (it as Map<*, *>)[key] == true }
            .distinctUntilChanged()
    }

    override fun resetDislike(key: String) {
        store.setFlag(key, false)
    }

    /**
     * A true value reports the dislike and a false value withdraws it, before the flag itself is stored.
     */
    override suspend fun saveDislike(key: String, value: Boolean) {
        if(value) store.fetchValue(key) else store.fetchList(key)
        store.setFlag(key, value)
    }
}
