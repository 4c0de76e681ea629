/*
 * Koin definition that bundles the four splash collaborators into SplashDependencies, each looked
 * up from the scope. Because appModule registers these collaborators as factories, every call
 * builds fresh instances rather than sharing them.
 */
package app.di31

import startsession.SplashAnalytics
import startsession.SplashDependencies
import startsession.SplashNavigator
import startsession.StartSessionUseCase
import startsession.SplashPreferencesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class InteractorDefinition : Function2<Scope, ParametersHolder, SplashDependencies> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SplashDependencies {
        // The lookups run in this order, so the first missing binding decides which exception is
        // thrown; the values are then passed positionally.
        val startSessionUseCase: StartSessionUseCase = p1.get<StartSessionUseCase>()
        val userStateInteractor: SplashPreferencesUseCase = p1.get<SplashPreferencesUseCase>()
        val splashAnalytics: SplashAnalytics = p1.get<SplashAnalytics>()
        val splashNavigator: SplashNavigator = p1.get<SplashNavigator>()
        return SplashDependencies(
            startSessionUseCase,
            userStateInteractor,
            splashAnalytics,
            splashNavigator,
        )
    }
}
