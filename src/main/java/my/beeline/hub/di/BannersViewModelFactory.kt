package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.bellefen.BelleFenReporter
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.ui.beeline_pay_services.banners.BannersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds BannersViewModel. DorteDorRepository is resolved through ParameterResolver with the holder,
 * and BelleFenReporter comes plainly from the scope.
 */
class BannersViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
	  /**
	   * Arguments must stay in constructor order: repository, then reporter.
	   */
	  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): ViewModel = BannersViewModel(
    scope.get<DorteDorRepository>(DorteDorRepository::class, null, null),scope.get<BelleFenReporter>(qualifier = null, parameters = null))
}
