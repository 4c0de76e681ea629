/*
 * Koin definition creating GetAllOfflineListenedUseCase from the OfflineListenedRepository in the
 * scope, the same repository that DeleteOfflineListenedUseCase and OfflineListenedSaver receive.
 */
package app.di36

import storage.OfflineListenedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kz.brivarix.hitter_domain.use_case.offline.GetAllOfflineListenedUseCase

class GetAllOfflineListenedDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Koin throws here if no OfflineListenedRepository is bound.
        val offlineListenedRepository: OfflineListenedRepository = scope.get()
        return GetAllOfflineListenedUseCase(offlineListenedRepository)
    }
}
