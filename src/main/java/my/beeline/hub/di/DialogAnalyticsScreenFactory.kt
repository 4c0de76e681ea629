/*
 * Koin factory for DialogAnalyticsScreen, resolving two dependencies from the scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.DialogAnalyticsScreen
import my.beeline.hub.data.preferences.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DialogAnalyticsScreenFactory : Function2<Scope, ParametersHolder, DialogAnalyticsScreen> {
    /**
     * The first argument is fetched explicitly as Preferences, the second's type is inferred, and
     * holder is unused.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): DialogAnalyticsScreen =
        DialogAnalyticsScreen(scope.get<Preferences>(), scope.get())
}
