/*
 * Builds a ServicesViewModel from Router and Preferences, both resolved from the given Koin scope
 * by type with no qualifier.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.services.ServicesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServicesViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
	  /**
	   * Router is looked up first, so if it is missing the call fails before Preferences is
	   * requested.
	   */
	  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): ViewModel = ServicesViewModel(
    scope.get<Router>(Router::class, null, null),scope.get<Preferences>(qualifier = null, parameters = null))
}
