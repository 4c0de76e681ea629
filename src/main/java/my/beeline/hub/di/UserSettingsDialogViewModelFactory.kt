/*
 * Builds a UserSettingsDialogViewModel for Koin by resolving its preferences and settings
 * repository from the scope, each looked up by its constructor parameter type.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.dialog.user_settings.UserSettingsDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserSettingsDialogViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Both lookups must succeed, because each scope.get() throws on an unregistered type.
        return UserSettingsDialogViewModel(
            preferences = scope.get(),
            settingsRepository = scope.get()
        )
    }
}
