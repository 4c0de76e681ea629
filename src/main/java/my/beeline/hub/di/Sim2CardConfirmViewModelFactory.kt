/*
 * Creates Sim2CardConfirmViewModel when Koin requests it, taking the repository plus three
 * dependencies typed by the constructor.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.ui.beeline_pay_services.sim2card.confirm.Sim2CardConfirmViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object Sim2CardConfirmViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Arguments are resolved left to right, and a missing definition for any of them stops
     * construction with a Koin exception.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = Sim2CardConfirmViewModel(
        scope.get<DorteDorRepository>(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
