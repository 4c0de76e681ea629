/*
 * Builds a StoredProfileStorage instance for Koin, backed by the ProfileRepository resolved from
 * the scope.
 */
package app.di36

import storage.ProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kz.brivarix.hitter_domain.use_case.profile.local.StoredProfileStorage

class StoredProfileStoreDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The repository type is what ties this object to the other stored-profile use cases.
        val profileRepository: ProfileRepository = scope.get()
        return StoredProfileStorage(profileRepository)
    }
}
