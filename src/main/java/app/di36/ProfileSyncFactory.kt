package app.di36

import org.koin.core.parameter.ParametersHolder
import app.domain.i.ProfileStorageHolder
import app.domain.repository.Refresher
import app.domain.settings.ProfileManager
import dJ.b_2
import kotlin.jvm.internal.Lambda
import kz.brivarix.hitter_domain.use_case.profile.local.GetStoredProfileUseCase
import kz.brivarix.hitter_domain.use_case.profile.local.UpdateStoredProfileUseCase
import app.di.function.p_2

/**
 * Builds a ProfileStorageHolder from the refresher, the stored-profile update and get use cases,
 * and the profile manager; the order must match the constructor.
 */
class ProfileSyncFactory(arity: Int) : Lambda<ProfileStorageHolder>(arity), p_2<b_2, ParametersHolder, ProfileStorageHolder> {
    override fun invoke(p1: b_2, p2: ParametersHolder): ProfileStorageHolder {
        return ProfileStorageHolder(
            p1.get<Refresher>(null, null),
            p1.get<UpdateStoredProfileUseCase>(null, null),
            p1.get<GetStoredProfileUseCase>(null, null),
            p1.get<ProfileManager>(null, null)
        )
    }
}
