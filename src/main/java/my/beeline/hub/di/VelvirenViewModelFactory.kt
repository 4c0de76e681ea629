/*
 * Creates a VelvirenViewModel from BaseErrorHandler, CorePaymentRepository and Preferences in the
 * given Koin scope, and PackageInfoService is not injected here.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.payment.core_payment.CorePaymentRepository
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.ui.oldsettings.velviren.VelvirenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements Function2 so an instance can serve as Koin's definition for this ViewModel.
 */
class VelvirenViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * parametersHolder is unused, and each call returns a new ViewModel built only from scope
     * lookups.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // Argument order must match the VelvirenViewModel constructor.
        return VelvirenViewModel(
            scope.get<BaseErrorHandler>(),
            scope.get<CorePaymentRepository>(),
            scope.get<Preferences>()
        )
    }
}
