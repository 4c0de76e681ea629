/*
 * Koin factory for Sim2CardOtpViewModel that pulls DorteDorRepository and three more constructor
 * dependencies from the scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.ui.beeline_pay_services.sim2card.otp.Sim2CardOtpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object Sim2CardOtpViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The holder is ignored, so any parameters supplied at injection are dropped.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = Sim2CardOtpViewModel(
        scope.get<DorteDorRepository>(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
