/*
 * Creates a SelectRegionsViewModel from Preferences and PackageInfoService in the given Koin
 * scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.beeline_pay_services.regions.SelectRegionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SelectRegionsViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * parametersHolder is not read, and only the scope supplies dependencies.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // Unlike the other beeline_pay_services factories here, no DorteDorRepository is passed.
        return SelectRegionsViewModel(
            scope.get<Preferences>(),
            scope.get<PackageInfoService>(),
        )
    }
}
