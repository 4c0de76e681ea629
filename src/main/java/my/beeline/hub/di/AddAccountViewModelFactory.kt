/*
 * Creates an AddAccountViewModel for Koin by resolving each of its five constructor dependencies
 * from the scope, including the router and an Android context.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.oldsettings.accountchange.addaccount.AddAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddAccountViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Kotlin evaluates named arguments in the order written, so the router is resolved first
        // and the context last.
        return AddAccountViewModel(
            router = scope.get(),
            accountRepository = scope.get(),
            preferences = scope.get(),
            localizationManager = scope.get(),
            context = scope.get()
        )
    }
}
