/*
 * Builds an OrderDialogViewModel for Koin by resolving each of its six collaborators from the
 * scope. These cover order data, preferences, errors and the rating dialog.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.dialog.OrderDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderDialogViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The two order collaborators are resolved before the superpower repository, error handler
        // and rating API, following the argument order.
        return OrderDialogViewModel(
            orderRepository = scope.get(),
            preferences = scope.get(),
            orderInteractor = scope.get(),
            superPowerRepository = scope.get(),
            baseErrorHandler = scope.get(),
            ratingDialogApi = scope.get()
        )
    }
}
