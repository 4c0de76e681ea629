/*
 * Builds Sim2AtmViewModel for Koin from a DorteDorRepository and three further dependencies
 * resolved from the scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.ui.beeline_pay_services.sim2atm.Sim2AtmViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object Sim2AtmViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Nothing from holder is used, so callers cannot pass runtime arguments into this view model.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = Sim2AtmViewModel(
        scope.get<DorteDorRepository>(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
