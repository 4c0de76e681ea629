package my.beeline.hub.di

import my.beeline.hub.analytics.ServiceDorteDorAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for ServiceDorteDorAnalytics; one dependency resolved from the scope.
 */
internal class ServiceDorteDorAnalyticsFactory : Function2<Scope, ParametersHolder, ServiceDorteDorAnalytics> {
    /**
     * Parameters are ignored; the type is inferred from the constructor.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ServiceDorteDorAnalytics =
        ServiceDorteDorAnalytics(scope.get())
}
