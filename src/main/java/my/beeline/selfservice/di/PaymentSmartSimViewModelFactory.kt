/*
 * Creates a PaymentSmartSimViewModel for Koin by resolving its NumbersInteractor and
 * SelfServicesAnalytics dependencies from the scope it is invoked with.
 */
package my.beeline.selfservice.di

import androidx.lifecycle.ViewModel

import my.beeline.selfservice.analytics.SelfServicesAnalytics
import my.beeline.selfservice.domain.NumbersInteractor
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PaymentSmartSimViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
  override fun invoke(paramScope: Scope, params: ParametersHolder): ViewModel {
    // The params holder is ignored, and both lookups use no qualifier, so only unqualified
    // definitions of these types are found.
    return PaymentSmartSimViewModel(
      interactor = paramScope.get(clazz = NumbersInteractor::class,
        qualifier = null,
        parameters = null),
      analytics = paramScope.get(clazz = SelfServicesAnalytics::class,
        qualifier = null,
        parameters = null),
    )
  }
}
