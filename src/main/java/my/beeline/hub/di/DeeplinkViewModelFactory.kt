/*
 * Creates a DeeplinkViewModel for Koin from a deeplink handling use case and an args object, both
 * taken from the scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.deeplink.DeeplinkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeeplinkViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The args value is looked up by its type like any other dependency.
        return DeeplinkViewModel(
            handleDeeplinkUseCase = scope.get(),
            args = scope.get()
        )
    }
}
