/*
 * Koin factory function that constructs DorteDorHistoryDetailsViewModel, taking the repository and
 * two further dependencies from the scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.ui.beeline_pay_services.history.details.DorteDorHistoryDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DorteDorHistoryDetailsViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Koin throws if any of these types has no definition visible from the scope, so construction
     * fails as soon as the view model is requested.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = DorteDorHistoryDetailsViewModel(
        scope.get<DorteDorRepository>(),
        scope.get(),
        scope.get()
    )
}
