/*
 * Creates a DorteDorSubServicesViewModel from the DorteDorRepository, Preferences and
 * PackageInfoService in the given Koin scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.beeline_pay_services.subservices.DorteDorSubServicesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DorteDorSubServicesViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

    /**
     * parametersHolder goes unused, so this factory takes no runtime arguments.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // Each invoke yields a new ViewModel, and an unregistered dependency makes scope.get
        // throw.
        return DorteDorSubServicesViewModel(
            scope.get<DorteDorRepository>(),
            scope.get<Preferences>(),
            scope.get<PackageInfoService>(),
        )
    }

}
