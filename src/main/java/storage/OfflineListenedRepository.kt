package storage

/**
 * Store of the tracks listened to offline, as the offline use cases of
 * `kz.brivarix.hitter_domain.use_case.offline` hold it. Written for them: they keep the reference
 * and call none of its members.
 */
interface OfflineListenedRepository
