/*
 * Builds a RoamingAtHomeUsagesViewModel around a RoamingAtHomeUsagesRepository resolved from the
 * given Koin scope by type alone.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.ui.main.dashboard.roaming.home.RoamingAtHomeUsagesRepository
import my.beeline.hub.ui.main.dashboard.roaming.home.RoamingAtHomeUsagesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RoamingAtHomeUsagesViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
	  /**
	   * A new ViewModel is created on every call; Koin throws if the repository has no definition.
	   */
	  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): ViewModel = RoamingAtHomeUsagesViewModel(
    scope.get<RoamingAtHomeUsagesRepository>(RoamingAtHomeUsagesRepository::class, null, null))
}
