package my.beeline.hub.di

import my.beeline.hub.analytics.DorteDorServicePagerAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory building DorteDorServicePagerAnalytics from a single dependency resolved out of the
 * scope.
 */
internal class DorteDorServicePagerAnalyticsFactory : Function2<Scope, ParametersHolder, DorteDorServicePagerAnalytics> {
    /**
     * Parameters are ignored; resolution fails if the scope cannot supply the constructor's type.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): DorteDorServicePagerAnalytics =
        DorteDorServicePagerAnalytics(scope.get())
}
