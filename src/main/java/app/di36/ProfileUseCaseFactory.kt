/*
 * Koin definition lambda that builds a ProfileLocalHolder from four bindings in the calling scope:
 * Refresher, UpdateStoredProfileUseCase, GetStoredProfileUseCase and ProfileManager; injection
 * parameters are ignored.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.domain.i.ProfileLocalHolder
import app.domain.repository.Refresher
import app.domain.settings.ProfileManager
import kotlin.jvm.internal.Lambda
import kz.brivarix.hitter_domain.use_case.profile.local.GetStoredProfileUseCase
import kz.brivarix.hitter_domain.use_case.profile.local.UpdateStoredProfileUseCase
class ProfileUseCaseFactory(arity: Int) : Lambda<ProfileLocalHolder>(arity), Function2<Scope, ParametersHolder, ProfileLocalHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ProfileLocalHolder {
        // Same types in the same order as the ProfileStorageHolder factory; the order must match
        // this constructor, because arguments are passed by position.
        return ProfileLocalHolder(
            p1.get<Refresher>(null, null),
            p1.get<UpdateStoredProfileUseCase>(null, null),
            p1.get<GetStoredProfileUseCase>(null, null),
            p1.get<ProfileManager>(null, null)
        )
    }
}
