/*
 * Builds an OffersViewModel whose only dependency, Preferences, is resolved from the given Koin
 * scope by type with no qualifier.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.roaming.OffersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OffersViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
	  /**
	   * Koin throws here if Preferences has no reachable definition.
	   */
	  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): ViewModel = OffersViewModel(
    scope.get<Preferences>(Preferences::class, null, null))
}
