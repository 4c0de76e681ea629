/*
 * Declares DeleteOfflineListenedUseCase over an OfflineListenedRepository; its nested exception
 * passes a fixed message and a null cause to OfflineListenedException.
 */
package kz.brivarix.hitter_domain.use_case.offline

import kz.brivarix.hitter_domain.use_case.offline.exception.OfflineListenedException
import storage.OfflineListenedRepository

class DeleteOfflineListenedUseCase(private val repository: OfflineListenedRepository) {

    class CannotDeleteOfflineListenedException : OfflineListenedException("Cannot delete offline listened exception", null)
}
