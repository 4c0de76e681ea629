/*
 * Creates a QrStatusViewModel for Koin using the same three dependencies as the scanner factory:
 * dorteDorRepository, preferences and the package info service.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.qr.status.QrStatusViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class QrStatusViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Parameters passed to the factory are ignored.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return QrStatusViewModel(
            dorteDorRepository = scope.get(),
            preferences = scope.get(),
            packageInfoService = scope.get()
        )
    }
}
