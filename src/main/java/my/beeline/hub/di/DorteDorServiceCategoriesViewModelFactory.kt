/*
 * Creates a DorteDorServiceCategoriesViewModel, resolving DorteDorRepository, Preferences,
 * PackageInfoService and BonusRefreshObserver from the given Koin scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.feature.header.api.di.BonusRefreshObserver
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.beeline_pay_services.categories.DorteDorServiceCategoriesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DorteDorServiceCategoriesViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Only the scope is used, and parametersHolder is ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // BonusRefreshObserver is imported from the header feature's API package, so its
        // definition must be reachable from this scope or resolution fails.
        return DorteDorServiceCategoriesViewModel(
            scope.get<DorteDorRepository>(),
            scope.get<Preferences>(),
            scope.get<PackageInfoService>(),
            scope.get<BonusRefreshObserver>(),
        )
    }
}
