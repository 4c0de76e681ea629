/*
 * Koin definition lambda that creates a new RewardsFetcher around the AccountDataSource resolved
 * from the scope, ignoring the parameters holder; if no data source can be resolved, the call
 * fails.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.datasource.AccountDataSource
import kotlin.jvm.internal.Lambda
import rewards2.RewardsFetcher

class ServiceFactory(arity: Int) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? =
        RewardsFetcher(
            scope.get(
                AccountDataSource::class,
                null,
                null
            ) as AccountDataSource
        )
}
