/*
 * Creates a DorteDorElroVexViewModel for Koin, taking Router, DorteDorRepository, Preferences and
 * PackageInfoService from the given scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.DorteDorElroVexViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements Function2 so an instance fits where Koin expects a (Scope, ParametersHolder)
 * definition lambda.
 */
class DorteDorElroVexViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // Each call builds a new instance, and scope.get throws if any of these types has no
        // definition in the scope.
        return DorteDorElroVexViewModel(
            scope.get<Router>(),
            scope.get<DorteDorRepository>(),
            scope.get<Preferences>(),
            scope.get<PackageInfoService>(),
        )
    }
}
