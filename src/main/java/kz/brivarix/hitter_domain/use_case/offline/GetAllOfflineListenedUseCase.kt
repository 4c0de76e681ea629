/*
 * Declares GetAllOfflineListenedUseCase over an OfflineListenedRepository; its nested exception
 * passes a fixed message and a null cause to OfflineListenedException.
 */
package kz.brivarix.hitter_domain.use_case.offline

import kz.brivarix.hitter_domain.use_case.offline.exception.OfflineListenedException
import storage.OfflineListenedRepository

class GetAllOfflineListenedUseCase(private val repository: OfflineListenedRepository) {

    class CannotGetAllOfflineListenedException : OfflineListenedException("Cannot get all offline listened exception", null)
}
