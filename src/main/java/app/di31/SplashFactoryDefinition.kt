/*
 * Koin definition wrapping the SplashDependencies built by InteractorDefinition in a
 * SplashViewModel.DependenciesHolder, which SplashPresenterDefinition then resolves for the splash
 * component factory.
 */
package app.di31

import startsession.SplashDependencies
import my.beeline.hub.feature.splash.impl.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SplashFactoryDefinition : Function2<Scope, ParametersHolder, SplashViewModel.DependenciesHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SplashViewModel.DependenciesHolder {
        return SplashViewModel.DependenciesHolder(
            deps = p1.get<SplashDependencies>(),

        )
    }
}
