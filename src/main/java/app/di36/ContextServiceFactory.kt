/*
 * Koin definition lambda that assembles a DependencyGraph from six bindings resolved in the
 * calling scope: the Android Context, ScreenDefinitionE, ReferralRepository, EventDefinitionO,
 * Refresher and ProfileManager.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import android.content.Context
import app.domain.i.DependencyGraph
import app.domain.repository.EventDefinitionO
import app.domain.repository.Refresher
import app.domain.settings.ProfileManager
import core.ScreenDefinitionE
import kotlin.jvm.internal.Lambda
import referral.ReferralRepository
class ContextServiceFactory(arity: Int) : Lambda<DependencyGraph>(arity), Function2<Scope, ParametersHolder, DependencyGraph> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DependencyGraph {
        // Arguments are matched by position, so this order must follow the DependencyGraph
        // constructor; each lookup runs in turn and fails the build if its type has no definition.
        return DependencyGraph(
            p1.get<Context>(null, null),
            p1.get<ScreenDefinitionE>(null, null),
            p1.get<ReferralRepository>(null, null),
            p1.get<EventDefinitionO>(null, null),
            p1.get<Refresher>(null, null),
            p1.get<ProfileManager>(null, null)
        )
    }
}
