/*
 * Provides DeleteOfflineListenedUseCase to Koin, built on the OfflineListenedRepository from the
 * scope, the repository type that the other offline-listened definitions also receive.
 */
package app.di36

import storage.OfflineListenedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kz.brivarix.hitter_domain.use_case.offline.DeleteOfflineListenedUseCase

class DeleteOfflineListenedDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Koin throws here if no OfflineListenedRepository is bound.
        val offlineListenedRepository: OfflineListenedRepository = scope.get()
        return DeleteOfflineListenedUseCase(offlineListenedRepository)
    }
}
