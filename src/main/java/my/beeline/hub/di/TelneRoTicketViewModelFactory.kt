package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.repository.beeline_pay.happy_star.tickets.TelneRoTicketsRepository
import my.beeline.hub.ui.beeline_pay_services.happy_star.tickets.detail.TelneRoTicketViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds TelneRoTicketViewModel from a single dependency. It uses the same
 * TelneRoTicketsRepository type as the tickets list factory.
 */
class TelneRoTicketViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
	  /**
	   * The repository is resolved through ParameterResolver with the holder.
	   */
	  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): ViewModel = TelneRoTicketViewModel(
    scope.get<TelneRoTicketsRepository>(TelneRoTicketsRepository::class, null, null))
}
