/*
 * Creates a WebAuthenticatedViewModel for Koin from a router and two preference objects resolved
 * from the scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.web_authenticated.WebAuthenticatedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WebAuthenticatedViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Preferences and environment preferences are separate parameters, so each is resolved
        // independently by its own type.
        return WebAuthenticatedViewModel(
            router = scope.get(),
            preferences = scope.get(),
            environmentPreferences = scope.get()
        )
    }
}
