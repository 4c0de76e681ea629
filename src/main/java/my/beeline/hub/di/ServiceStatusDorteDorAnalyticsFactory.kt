package my.beeline.hub.di

import my.beeline.hub.analytics.ServiceStatusDorteDorAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for ServiceStatusDorteDorAnalytics, resolving one dependency from the given scope.
 */
internal class ServiceStatusDorteDorAnalyticsFactory : Function2<Scope, ParametersHolder, ServiceStatusDorteDorAnalytics> {
    /**
     * Parameters are unused; resolution throws if the scope lacks the type.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ServiceStatusDorteDorAnalytics =
        ServiceStatusDorteDorAnalytics(scope.get())
}
