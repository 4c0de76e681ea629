/*
 * Supplies Koin with a DorteDorServiceHistoryViewModel built from the DorteDorRepository and two
 * more dependencies resolved from the scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.ui.beeline_pay_services.history.DorteDorServiceHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DorteDorServiceHistoryViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Runtime parameters in holder are not read, so the view model's inputs come only from scope
     * definitions.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = DorteDorServiceHistoryViewModel(
        scope.get<DorteDorRepository>(),
        scope.get(),
        scope.get()
    )
}
