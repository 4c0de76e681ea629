/*
 * Supplies Sim2CardViewModel to Koin, with all four constructor arguments resolved from the scope
 * by type.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.ui.beeline_pay_services.sim2card.Sim2CardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object Sim2CardViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Only the first lookup names its type, and the other three take theirs from the constructor
     * signature.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = Sim2CardViewModel(
        scope.get<DorteDorRepository>(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
