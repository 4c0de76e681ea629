/*
 * Declares GetForYouBlockUseCase, built on an OfflineSource, with a nested EmptyException
 * extending HitterException.Internal.
 */
package kz.brivarix.hitter_domain.use_case.for_you

import app.domain.repository.OfflineSource
import kz.brivarix.hitter_domain.HitterException

class GetForYouBlockUseCase(
    private val repository: OfflineSource
) {

    class EmptyException : HitterException.Internal()
}
