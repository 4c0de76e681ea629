/*
 * Constructs TransactionDetailViewModel for Koin from a SubscriptionsRepository and one more
 * dependency, both taken from the given scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepository
import my.beeline.hub.ui.main.detailz.pager._new.detailing.simple.TransactionDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TransactionDetailViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The second get infers its type from the constructor's second parameter, and holder is not
     * read.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = TransactionDetailViewModel(
        scope.get<SubscriptionsRepository>(),
        scope.get()
    )
}
