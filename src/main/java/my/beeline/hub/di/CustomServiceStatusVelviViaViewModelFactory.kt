/*
 * Builds a CustomServiceStatusVelviViaViewModel from DorteDorRepository, Preferences and
 * PackageInfoService, each resolved from the given Koin scope by type with no qualifier and no
 * parameters.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.beeline_pay_services.status.custom.CustomServiceStatusVelviViaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The class matches Koin's definition function type: it takes the scope and a parameter holder and
 * returns a new ViewModel on every call.
 */
class CustomServiceStatusVelviViaViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
	  /**
	   * Arguments are resolved left to right, so a missing DorteDorRepository fails before the other
	   * lookups run.
	   */
	  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): ViewModel = CustomServiceStatusVelviViaViewModel(
    scope.get<DorteDorRepository>(DorteDorRepository::class, null, null),scope.get<Preferences>(qualifier = null, parameters = null),scope.get<PackageInfoService>(qualifier = null, parameters = null))
}
