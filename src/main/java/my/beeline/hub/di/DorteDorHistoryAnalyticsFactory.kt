package my.beeline.hub.di

import my.beeline.hub.analytics.DorteDorHistoryAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for DorteDorHistoryAnalytics; one dependency resolved from the scope.
 */
internal class DorteDorHistoryAnalyticsFactory : Function2<Scope, ParametersHolder, DorteDorHistoryAnalytics> {
    /**
     * Parameters are ignored; the argument type is inferred from the constructor.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): DorteDorHistoryAnalytics =
        DorteDorHistoryAnalytics(scope.get())
}
