/*
 * Resolves ProfileDependencies and DeleteAllStoredProfilesUseCase from the scope, then returns a
 * ProfileCleaner built from the literal 0. Neither resolved object is passed to it.
 */
package app.di36

import app.domain.profile.ProfileCleaner
import app.domain.i.ProfileDependencies
import kz.brivarix.hitter_domain.use_case.profile.local.DeleteAllStoredProfilesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class ProfileCleanerFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Both dependencies are resolved from the scope, but the cleaner is built without them
        scope.get<ProfileDependencies>(Reflection.getOrCreateKotlinClass(ProfileDependencies::class.java), null, null)
        // Lookups run top to bottom, so this one runs only if the ProfileDependencies lookup
        // succeeded. A missing binding for either type throws before any ProfileCleaner is
        // created.
        scope.get<DeleteAllStoredProfilesUseCase>(Reflection.getOrCreateKotlinClass(DeleteAllStoredProfilesUseCase::class.java), null, null)
        return ProfileCleaner(0)
    }
}
