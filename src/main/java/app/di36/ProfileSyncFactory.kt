/*
 * Koin definition lambda that builds a ProfileStorageHolder from four bindings in the calling
 * scope: Refresher, UpdateStoredProfileUseCase, GetStoredProfileUseCase and ProfileManager;
 * injection parameters are ignored.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.domain.i.ProfileStorageHolder
import app.domain.repository.Refresher
import app.domain.settings.ProfileManager
import kotlin.jvm.internal.Lambda
import kz.brivarix.hitter_domain.use_case.profile.local.GetStoredProfileUseCase
import kz.brivarix.hitter_domain.use_case.profile.local.UpdateStoredProfileUseCase
class ProfileSyncFactory(arity: Int) : Lambda<ProfileStorageHolder>(arity), Function2<Scope, ParametersHolder, ProfileStorageHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ProfileStorageHolder {
        // Same types in the same order as the ProfileLocalHolder factory; the order must match
        // this constructor, because arguments are passed by position.
        return ProfileStorageHolder(
            p1.get<Refresher>(null, null),
            p1.get<UpdateStoredProfileUseCase>(null, null),
            p1.get<GetStoredProfileUseCase>(null, null),
            p1.get<ProfileManager>(null, null)
        )
    }
}
