/*
 * Creates a BalanceTransferViewModel for Koin, pulling all five constructor dependencies from the
 * supplied scope and ignoring the passed parameters.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.balance_transfer.BalanceTransferViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BalanceTransferViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * A missing definition for any argument type makes its lookup throw.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = BalanceTransferViewModel(
        router = scope.get(),
        dataTransferInteractor = scope.get(),
        preferences = scope.get(),
        baseErrorHandler = scope.get(),
        analytics = scope.get()
    )
}
