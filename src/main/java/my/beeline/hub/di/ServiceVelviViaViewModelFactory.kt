/*
 * Creates a ServiceVelviViaViewModel from DorteDorRepository, DashboardRepository, Preferences and
 * PackageInfoService in the given Koin scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceVelviViaViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * parametersHolder is ignored, and every dependency comes from the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // Two repositories are injected, so both DorteDorRepository and DashboardRepository need
        // definitions or scope.get throws.
        return ServiceVelviViaViewModel(
            scope.get<DorteDorRepository>(),
            scope.get<DashboardRepository>(),
            scope.get<Preferences>(),
            scope.get<PackageInfoService>()
        )
    }
}
