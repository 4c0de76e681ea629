/*
 * Lets a fragment lazily get a ViewModel of type T through the AndroidX viewModels delegate, with
 * Koin resolving its dependencies from the given scope.
 */
package my.beeline.hub.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.scope.Scope

inline fun <reified T : ViewModel> Fragment.viewModelScoped(
    scope: Scope,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = viewModels<T> {
    KoinViewModelFactory(
        T::class, scope, null,
        parameters
    )
}
