package app.di31

import startsession.SplashPreferencesUseCase
import my.beeline.hub.data.preferences.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps the preferences in SplashPreferencesUseCase. There are no other inputs, and runtime parameters
 * are ignored.
 */
internal class PreferencesStoreDefinition : Function2<Scope, ParametersHolder, SplashPreferencesUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SplashPreferencesUseCase {
        return SplashPreferencesUseCase(
            p1.get<Preferences>(),
        )
    }
}
