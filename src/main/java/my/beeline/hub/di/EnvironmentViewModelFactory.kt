/*
 * Supplies Koin with an EnvironmentViewModel whose preferences and router are resolved from the
 * scope at creation time.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.environment.EnvironmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class EnvironmentViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Passed parameters are ignored, so callers cannot override either dependency.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return EnvironmentViewModel(
            preferences = scope.get(),
            router = scope.get()
        )
    }
}
