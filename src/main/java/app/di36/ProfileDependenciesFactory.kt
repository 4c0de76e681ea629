/*
 * Builds ProfileDependencies for Koin from six scope lookups: ConfigProvider, ProfileManager,
 * ProfileProvider, ProfileRepository, ReferralInfoHolder and HitterPushApi. All use no qualifier
 * and no parameters.
 */
package app.di36

import app.data.ProfileRepository
import app.domain.i.ProfileDependencies
import app.domain.repository.ConfigProvider
import app.domain.settings.ProfileManager
import kz.brivarix.push.api.HitterPushApi
import kz.brivarix.referral.api.ReferralInfoHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import subscriber.source.ProfileProvider

internal class ProfileDependenciesFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The arguments are positional, so reordering these lines changes which constructor
        // parameter each value fills. They are resolved in the order written, and the first lookup
        // that finds no definition throws, leaving later ones unresolved and no
        // ProfileDependencies built.
        return ProfileDependencies(
            scope.get<ConfigProvider>(Reflection.getOrCreateKotlinClass(ConfigProvider::class.java), null, null),
            scope.get<ProfileManager>(Reflection.getOrCreateKotlinClass(ProfileManager::class.java), null, null),
            scope.get<ProfileProvider>(Reflection.getOrCreateKotlinClass(ProfileProvider::class.java), null, null),
            scope.get<ProfileRepository>(Reflection.getOrCreateKotlinClass(ProfileRepository::class.java), null, null),
            scope.get<ReferralInfoHolder>(Reflection.getOrCreateKotlinClass(ReferralInfoHolder::class.java), null, null),
            scope.get<HitterPushApi>(Reflection.getOrCreateKotlinClass(HitterPushApi::class.java), null, null)
        )
    }
}
