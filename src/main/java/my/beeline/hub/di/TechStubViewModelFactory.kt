/*
 * Builds a TechStubViewModel for Koin whose only dependency, the stub repository, is resolved from
 * the scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.stub.TechStubViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TechStubViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        // Passed parameters are not read.
        return TechStubViewModel(stubRepository = scope.get())
    }
}
