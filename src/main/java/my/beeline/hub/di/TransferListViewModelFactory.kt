/*
 * Koin factory for TransferListViewModel that resolves a Preferences instance and one further
 * dependency from the scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.beeline_pay_services.transfers.TransferListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TransferListViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Runtime parameters in holder are ignored, and a missing definition makes Koin throw when
     * this runs.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = TransferListViewModel(
        scope.get<Preferences>(),
        scope.get()
    )
}
