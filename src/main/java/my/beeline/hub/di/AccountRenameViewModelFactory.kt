/*
 * Builds an AccountRenameViewModel for Koin by fetching its account repository and preferences
 * from the scope. Each lookup is typed by the matching constructor parameter.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.oldsettings.accountchange.accountrename.AccountRenameViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountRenameViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Each scope.get() throws if the scope has no definition for the requested type, so the
        // view model is never built with a missing dependency.
        return AccountRenameViewModel(
            accountRepository = scope.get(),
            preferences = scope.get()
        )
    }
}
