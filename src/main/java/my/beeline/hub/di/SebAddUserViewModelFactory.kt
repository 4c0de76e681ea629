/*
 * Creates a SebAddUserViewModel for Koin by resolving its error handler and interactor from the
 * scope, each matched by its constructor parameter type.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.seb.add_users.SebAddUserViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SebAddUserViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The trailing commas after the last arguments do not change anything at run time.
        return SebAddUserViewModel(
            baseErrorHandler = scope.get(),
            sebInteractor = scope.get(),
        )
    }
}
