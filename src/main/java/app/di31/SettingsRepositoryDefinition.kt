/*
 * Koin definition building a LocalizationCacheUpdater from the scope's Preferences and a
 * repository whose type is inferred from the constructor parameter, so a binding for that type
 * must exist.
 */
package app.di31

import startsession.LocalizationCacheUpdater
import my.beeline.hub.data.preferences.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SettingsRepositoryDefinition : Function2<Scope, ParametersHolder, LocalizationCacheUpdater> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): LocalizationCacheUpdater {
        return LocalizationCacheUpdater(
            repository = p1.get(),
            preferences = p1.get<Preferences>()
        )
    }
}
