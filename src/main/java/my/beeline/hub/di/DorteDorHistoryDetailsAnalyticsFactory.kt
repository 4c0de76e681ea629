package my.beeline.hub.di

import my.beeline.hub.analytics.DorteDorHistoryDetailsAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for DorteDorHistoryDetailsAnalytics, resolving its single constructor dependency from
 * the scope.
 */
internal class DorteDorHistoryDetailsAnalyticsFactory : Function2<Scope, ParametersHolder, DorteDorHistoryDetailsAnalytics> {
    /**
     * Call parameters are unused; resolution throws if the scope lacks the type.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): DorteDorHistoryDetailsAnalytics =
        DorteDorHistoryDetailsAnalytics(scope.get())
}
