package app.di31

import app.splash.domain.UserStateInteractor
import my.beeline.hub.data.preferences.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps the preferences in UserStateInteractor. There are no other inputs, and runtime parameters
 * are ignored.
 */
internal class PreferencesStoreDefinition : Function2<Scope, ParametersHolder, UserStateInteractor> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): UserStateInteractor {
        return UserStateInteractor(
            preferences = p1.get<Preferences>(),
        )
    }
}
