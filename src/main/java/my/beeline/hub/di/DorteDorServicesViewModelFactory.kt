/*
 * Creates a DorteDorServicesViewModel from the DorteDorRepository, Preferences and
 * PackageInfoService held in the given Koin scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.beeline_pay_services.services.DorteDorServicesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements Function2 so Koin can use an instance as this ViewModel's definition.
 */
class DorteDorServicesViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // The order of the three get calls mirrors the constructor's positional parameters.
        return DorteDorServicesViewModel(
            scope.get<DorteDorRepository>(),
            scope.get<Preferences>(),
            scope.get<PackageInfoService>(),
        )
    }
}
