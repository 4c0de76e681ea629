/*
 * Creates a SettingsViewModel for Koin by resolving eight collaborators from the scope, covering
 * preferences, settings, localization, both auth repositories, weldeTecPreferences and
 * betaService; passed parameters are ignored.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.oldsettings.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SettingsViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Every one of the eight definitions must exist in the scope, since a single failed lookup
     * throws and aborts construction.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return SettingsViewModel(
            preferences = scope.get(),
            settingsRepository = scope.get(),
            localizationCacheUpdater = scope.get(),
            localizationManager = scope.get(),
            authCoroutineRepository = scope.get(),
            authRepository = scope.get(),
            weldeTecPreferences = scope.get(),
            betaService = scope.get()
        )
    }
}
