/*
 * Koin factory definition that builds a SplashAnalytics from the scope's ScreenNavigator; the
 * runtime parameters in p2 are never read.
 */
package app.di31

import app.screens3.ScreenNavigator
import startsession.SplashAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApiDefinition : Function2<Scope, ParametersHolder, SplashAnalytics> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SplashAnalytics {
        return SplashAnalytics(
            p1.get<ScreenNavigator>()
        )
    }
}
