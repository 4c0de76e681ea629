/*
 * Creates a QRConfirmViewModel for Koin, resolving preferences and the package info service from
 * the scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.qr.confirm.QRConfirmViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class QRConfirmViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Caller parameters are not read, so both dependencies come only from existing definitions.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return QRConfirmViewModel(
            preferences = scope.get(),
            packageInfoService = scope.get()
        )
    }
}
