/*
 * Creates a DorteDorServiceAllCategoriesViewModel from the DorteDorRepository, Preferences and
 * PackageInfoService resolved in the given Koin scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.beeline_pay_services.categories.all.DorteDorServiceAllCategoriesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Function2 shape lets Koin call invoke as the definition for this ViewModel.
 */
class DorteDorServiceAllCategoriesViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // A new ViewModel is built on each invoke, and resolution throws if a dependency is not
        // registered.
        return DorteDorServiceAllCategoriesViewModel(
            scope.get<DorteDorRepository>(),
            scope.get<Preferences>(),
            scope.get<PackageInfoService>(),
        )
    }
}
