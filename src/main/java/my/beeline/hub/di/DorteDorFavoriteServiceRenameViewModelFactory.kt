/*
 * Creates a DorteDorFavoriteServiceRenameViewModel from the DorteDorRepository, Preferences and
 * PackageInfoService found in the given Koin scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.rename.DorteDorFavoriteServiceRenameViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DorteDorFavoriteServiceRenameViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * parametersHolder is never read, so parameters supplied when the ViewModel is requested have
     * no effect here.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // Arguments are positional, so their order must follow the constructor's parameter order.
        return DorteDorFavoriteServiceRenameViewModel(
            scope.get<DorteDorRepository>(),
            scope.get<Preferences>(),
            scope.get<PackageInfoService>(),
        )
    }
}
