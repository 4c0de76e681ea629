/*
 * Koin definition that wraps the scope's Preferences in a new PreferencesSource on each lookup;
 * Preferences must come from another loaded module.
 */
package app.di32

import obbefen.ui.PreferencesSource
import my.beeline.hub.data.preferences.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PreferencesRepositoryFactory : Function2<Scope, ParametersHolder, PreferencesSource> {

    override fun invoke(scope: Scope, p2: ParametersHolder): PreferencesSource {
        return PreferencesSource(scope.get(Preferences::class))
    }

}
