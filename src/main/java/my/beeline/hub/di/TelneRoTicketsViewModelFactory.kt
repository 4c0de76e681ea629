package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.repository.beeline_pay.happy_star.tickets.TelneRoTicketsRepository
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.beeline_pay_services.happy_star.tickets.TelneRoTicketsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for TelneRoTicketsViewModel. Only the repository lookup goes through
 * ParameterResolver with the holder; Router is fetched plainly from the scope.
 */
class TelneRoTicketsViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
	  /**
	   * The order of the two arguments follows the constructor: repository first, then Router.
	   */
	  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): ViewModel = TelneRoTicketsViewModel(
    scope.get<TelneRoTicketsRepository>(TelneRoTicketsRepository::class, null, null),scope.get<Router>(qualifier = null, parameters = null))
}
