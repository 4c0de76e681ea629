/*
 * Builds a PricePlanUsagesViewModel from six dependencies taken from the given Koin scope by type:
 * Context, Router, ExchangeInteractor, DataTransferInteractor, OneTimeServicesInteractor and
 * Preferences.
 */
package my.beeline.hub.di

import android.content.Context
import androidx.lifecycle.ViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.interactors.DataTransferInteractor
import my.beeline.hub.interactors.OneTimeServicesInteractor
import my.beeline.hub.interactors.exchange.ExchangeInteractor
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.usages.PricePlanUsagesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PricePlanUsagesViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
	  /**
	   * Arguments are passed by position, so they must follow the constructor's order; lookups run
	   * left to right, so a missing Context fails before any interactor is requested.
	   */
	  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): ViewModel = PricePlanUsagesViewModel(
    scope.get<Context>(Context::class, null, null),scope.get<Router>(qualifier = null, parameters = null),scope.get<ExchangeInteractor>(qualifier = null, parameters = null),scope.get<DataTransferInteractor>(qualifier = null, parameters = null),scope.get<OneTimeServicesInteractor>(qualifier = null, parameters = null),scope.get<Preferences>(qualifier = null, parameters = null))
}
