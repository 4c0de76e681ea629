/*
 * Koin factory definition that builds a DefaultRootComponentFactory from three dependencies looked
 * up in the given scope, and ignores the parameters.
 */
package app.di45

import my.beeline.hub.feature.root.impl.DefaultRootComponentFactory
import my.beeline.hub.performance.shared.PerformanceService
import navigation4.Router
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RootViewModelFactory() : Function2<Scope, ParametersHolder, DefaultRootComponentFactory> {
    public override fun invoke(notificationsComponent: Scope, versionController: ParametersHolder): DefaultRootComponentFactory {
        // Koin's get throws if the type has no definition. ServiceDependencies comes from the
        // ServiceDescriptionFactory entry in the same module.
        val dependencies = notificationsComponent.get<ServiceDependencies>()
        val router = notificationsComponent.get<Router>()
        val performanceService = notificationsComponent.get<PerformanceService>()
        return DefaultRootComponentFactory(dependencies, router, performanceService)
    }
}
