/*
 * Builds a RefreshCoordinator for Koin from three unqualified scope lookups: Refresher,
 * ProfileStorageHolder and PlayerUtils. It does not read the definition parameters.
 */
package app.di36

import app.domain.i.ProfileStorageHolder
import app.domain.repository.Refresher
import app.domain.settings.PlayerUtils
import app.refresh.RefreshCoordinator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class RefreshCoordinatorFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The named arguments are evaluated in written order. If any lookup throws, the later ones
        // are skipped and no coordinator is built.
        return RefreshCoordinator(
            refresher = scope.get<Refresher>(Reflection.getOrCreateKotlinClass(Refresher::class.java), null, null),
            profileStorageHolder = scope.get<ProfileStorageHolder>(Reflection.getOrCreateKotlinClass(ProfileStorageHolder::class.java), null, null),
            playerUtils = scope.get<PlayerUtils>(Reflection.getOrCreateKotlinClass(PlayerUtils::class.java), null, null)
        )
    }
}
