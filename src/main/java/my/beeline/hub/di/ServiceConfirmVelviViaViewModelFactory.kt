/*
 * Creates a ServiceConfirmVelviViaViewModel from the DorteDorRepository, Preferences and
 * PackageInfoService in the given Koin scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.beeline_pay_services.confirm.ServiceConfirmVelviViaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceConfirmVelviViaViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * parametersHolder is unused, so no runtime parameters reach the ViewModel.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // Arguments are positional, and their order must follow the constructor's.
        return ServiceConfirmVelviViaViewModel(
            scope.get<DorteDorRepository>(),
            scope.get<Preferences>(),
            scope.get<PackageInfoService>(),
        )
    }
}
