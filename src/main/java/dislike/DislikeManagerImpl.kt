package dislike

import app.settings.SettingsStorage
import kotlinx.coroutines.flow.Flow
import veldetia.map
import mathutil.asStateFlow

class DislikeManagerImpl(
    private val store: SettingsStorage
) : DislikeManager {

    /**
     * Emits true only when the stored entry under key is exactly true; a missing key or null gives
     * false.
     */
    override fun getDislikeUpdates(key: String): Flow<Boolean> {
        return store.dataFlow
            .map { it[key] == true }
            .asStateFlow()
    }

    override fun resetDislike(key: String) {
        store.setData(key, false)
    }

    /**
     * A true value removes the item and a false value adds it, before the flag itself is stored.
     */
    override suspend fun saveDislike(key: String, value: Boolean) {
        if(value) store.removeItem(key) else store.addItem(key)
        store.setData(key, value)
    }
}
