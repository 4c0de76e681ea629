/*
 * Koin definition that assembles a SplashNavigator from the ScreenNavigator, TokenProvider and
 * Preferences found in the given scope, ignoring runtime parameters.
 */
package app.di31

import app.device3.TokenProvider
import app.screens3.ScreenNavigator
import startsession.SplashNavigator
import my.beeline.hub.data.preferences.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AuthRepositoryDefinition : Function2<Scope, ParametersHolder, SplashNavigator> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SplashNavigator {
        // Arguments are positional in constructor order; if any of the three has no binding, the
        // lookup throws.
        return SplashNavigator(
            p1.get<ScreenNavigator>(),
            p1.get<TokenProvider>(),
            p1.get<Preferences>(),
        )
    }
}
