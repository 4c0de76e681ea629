/*
 * Creates a WebNonAuthViewModel for Koin by resolving its router, auth repository and devChecker
 * from the scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.web.WebNonAuthViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class WebNonAuthViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Caller parameters are ignored; a missing definition throws on lookup.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return WebNonAuthViewModel(
            router = scope.get(),
            authRepository = scope.get(),
            devChecker = scope.get()
        )
    }
}
