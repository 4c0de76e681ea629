/*
 * Supplies Koin with a QRPayViewModel built from preferences and the package info service resolved
 * in the given scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.qr.pay.QRPayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class QRPayViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The parameters holder is unused; each invocation constructs a fresh view model.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return QRPayViewModel(
            preferences = scope.get(),
            packageInfoService = scope.get()
        )
    }
}
