/*
 * Creates CustomServiceConfirmVelviViaViewModel for Koin, resolving its three constructor
 * arguments from the given scope by type.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.ui.beeline_pay_services.confirm.custom.CustomServiceConfirmVelviViaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CustomServiceConfirmVelviViaViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The holder goes unused, and the second and third arguments take their types from the
     * constructor's parameters.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = CustomServiceConfirmVelviViaViewModel(
        scope.get<DorteDorRepository>(),
        scope.get(),
        scope.get()
    )
}
