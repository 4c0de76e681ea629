/*
 * Koin factory for ServiceSearchViewModel, whose three constructor arguments, the first a
 * DorteDorRepository, are all looked up in the given scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.ui.beeline_pay_services.search.ServiceSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceSearchViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The explicit type argument matches the first parameter's type, so it could be inferred like
     * the others.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = ServiceSearchViewModel(
        scope.get<DorteDorRepository>(),
        scope.get(),
        scope.get()
    )
}
