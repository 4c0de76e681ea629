/*
 * Produces a ChangeAccountViewModel for Koin by resolving each of its six collaborators from the
 * scope by type. These include auth and account repositories, two preference stores, analytics and
 * a messenger logout service.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.oldsettings.accountchange.ChangeAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChangeAccountViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // If any one lookup fails, the exception stops construction before the view model exists.
        return ChangeAccountViewModel(
            authRepository = scope.get(),
            accountRepository = scope.get(),
            preferences = scope.get(),
            weldeTecPreferences = scope.get(),
            analytics = scope.get(),
            messengerLogoutService = scope.get()
        )
    }
}
