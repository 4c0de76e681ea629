/*
 * Constructs FttbVelviViaViewModel for Koin, resolving DorteDorRepository and three more
 * dependencies from the scope in parameter order.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.ui.beeline_pay_services.service.fttb.FttbVelviViaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FttbVelviViaViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * If any of these types cannot be resolved, Koin throws here, when the view model is first
     * requested.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = FttbVelviViaViewModel(
        scope.get<DorteDorRepository>(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
