package my.beeline.hub.di

import my.beeline.hub.analytics.ServiceConfirmDorteDorAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for ServiceConfirmDorteDorAnalytics, resolving its single constructor dependency from
 * the scope.
 */
internal class ServiceConfirmDorteDorAnalyticsFactory : Function2<Scope, ParametersHolder, ServiceConfirmDorteDorAnalytics> {
    /**
     * Call parameters are ignored; a new instance is built on each invocation.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ServiceConfirmDorteDorAnalytics =
        ServiceConfirmDorteDorAnalytics(scope.get())
}
