/*
 * Provides GetStoredProfileUseCase to Koin, constructed on the ProfileRepository resolved from the
 * scope.
 */
package app.di36

import storage.ProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kz.brivarix.hitter_domain.use_case.profile.local.GetStoredProfileUseCase

class GetStoredProfileDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The same ProfileRepository type also backs the delete, update, adapter and storage
        // definitions.
        val profileRepository: ProfileRepository = scope.get()
        return GetStoredProfileUseCase(profileRepository)
    }
}
