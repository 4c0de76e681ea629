package storage

import kz.brivarix.hitter_domain.entities.OfflineListenedEntity

/**
 * Store of the tracks listened to offline, as the offline use cases of
 * `kz.brivarix.hitter_domain.use_case.offline` hold it. Written for them: they keep the reference;
 * `offline.OfflineListenedSaver` saves through it (`profile.OfflineListenedWriter` implements it).
 */
interface OfflineListenedRepository {
    suspend fun save(entity: OfflineListenedEntity)
}
