/*
 * Koin calls this with a scope to get a new PaymentViewModel, wired with the interactor and
 * analytics definitions held in that scope.
 */
package my.beeline.selfservice.di

import androidx.lifecycle.ViewModel

import my.beeline.selfservice.analytics.SelfServicesAnalytics
import my.beeline.selfservice.domain.NumbersInteractor
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PaymentViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
  override fun invoke(paramScope: Scope, params: ParametersHolder): ViewModel {
    // Nothing from params reaches the view model; each dependency is fetched by class alone,
    // without a named qualifier.
    return PaymentViewModel(
        interactor = paramScope.get(clazz = NumbersInteractor::class,
            qualifier = null,
            parameters = null),
        analytics = paramScope.get(clazz = SelfServicesAnalytics::class,
            qualifier = null,
            parameters = null),
    )
  }
}
