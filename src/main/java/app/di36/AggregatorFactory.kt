/*
 * Koin definition lambda that constructs an AppProvider from the scope's unqualified OfflineSource
 * binding, ignoring injection parameters, so each build depends only on how that scope binds
 * OfflineSource.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.domain.repository.OfflineSource
import app.integration.AppProvider
import kotlin.jvm.internal.Lambda
class AggregatorFactory(arity: Int) : Lambda<AppProvider>(arity), Function2<Scope, ParametersHolder, AppProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AppProvider {
        return AppProvider(
            p1.get<OfflineSource>(null, null)
        )
    }
}
