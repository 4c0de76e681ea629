/*
 * Builds a OneTimeServiceViewModel for Koin with a single interactor dependency taken from the
 * scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.services.onetime.OneTimeServiceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OneTimeServiceViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Passed parameters are ignored; the interactor type must be registered or the lookup throws.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = OneTimeServiceViewModel(
        interactor = scope.get()
    )
}
