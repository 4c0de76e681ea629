/*
 * Creates a ServiceStatusVelviViaViewModel from RatingDialogApi, DorteDorRepository, Preferences
 * and PackageInfoService in the given Koin scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.feature.rating.api.RatingDialogApi
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.beeline_pay_services.status.ServiceStatusVelviViaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceStatusVelviViaViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * parametersHolder is not read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // RatingDialogApi goes first, ahead of the repository, to match the constructor order, and
        // it comes from the rating feature's API package, whose definition must be reachable from
        // this scope.
        return ServiceStatusVelviViaViewModel(
            scope.get<RatingDialogApi>(),
            scope.get<DorteDorRepository>(),
            scope.get<Preferences>(),
            scope.get<PackageInfoService>(),
        )
    }
}
