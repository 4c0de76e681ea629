/*
 * Koin definition that builds StoredProfileAdapter on the ProfileRepository resolved from the
 * scope, like the other stored-profile definitions.
 */
package app.di36

import storage.ProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kz.brivarix.hitter_domain.use_case.profile.local.StoredProfileAdapter

class StoredProfileAdapterDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Koin throws here if no ProfileRepository is bound.
        val profileRepository: ProfileRepository = scope.get()
        return StoredProfileAdapter(profileRepository)
    }
}
