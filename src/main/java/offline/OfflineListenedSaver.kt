package offline

import my.beeline.hub.utils.DownloadUtils
import kz.brivarix.hitter_domain.entities.OfflineListenedEntity

class OfflineListenedSaver(
    private val delegate: DownloadUtils
) {
    /**
     * Any exception from the save is printed and swallowed, so callers never see a failure.
     */
    suspend fun saveOfflineListened(entity: OfflineListenedEntity) {
        try {
            delegate.save(entity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
