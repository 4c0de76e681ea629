/*
 * Koin definition building DefaultSplashComponentFactory from the view model's dependency holder,
 * a DeeplinkComponentFactory and an ErrorComponent.Factory. appModule also binds this definition
 * to RootChildFactory, so resolving either type runs this code.
 */
package app.di31

import my.beeline.hub.feature.error.api.ErrorComponent
import app.navigation2.DeeplinkComponentFactory
import my.beeline.hub.feature.splash.impl.DefaultSplashComponentFactory
import my.beeline.hub.feature.splash.impl.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SplashPresenterDefinition : Function2<Scope, ParametersHolder, DefaultSplashComponentFactory> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): DefaultSplashComponentFactory {
        return DefaultSplashComponentFactory(
            p1.get<SplashViewModel.DependenciesHolder>(),
            p1.get<DeeplinkComponentFactory>(),
            p1.get<ErrorComponent.Factory>(),
        )
    }
}
