package dislike

import kotlinx.coroutines.flow.Flow

/** Per-track dislike flags: their updates, a reset, and a save that also reports it. */
interface DislikeManager {
    fun getDislikeUpdates(key: String): Flow<Boolean>
    fun resetDislike(key: String)
    suspend fun saveDislike(key: String, value: Boolean)
}
