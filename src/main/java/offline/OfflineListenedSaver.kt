/*
 * Saves an offline-listened entity through the repository, printing any Exception from the save
 * instead of passing it to the caller.
 */
package offline

import kz.brivarix.hitter_domain.entities.OfflineListenedEntity
import storage.OfflineListenedRepository

class OfflineListenedSaver(
    private val delegate: OfflineListenedRepository
) {
    suspend fun saveOfflineListened(entity: OfflineListenedEntity) {
        try {
            delegate.save(entity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
