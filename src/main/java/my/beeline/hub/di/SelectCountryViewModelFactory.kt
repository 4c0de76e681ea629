/*
 * Builds a SelectCountryViewModel for Koin from a country repository and a localization manager,
 * both resolved from the scope by type.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.main.dashboard.roaming.country.SelectCountryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SelectCountryViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The repository is resolved before the localization manager, and a failed lookup leaves
        // no view model.
        return SelectCountryViewModel(
            countryRepository = scope.get(),
            localizationManager = scope.get()
        )
    }
}
