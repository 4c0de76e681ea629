/*
 * Builds a QRScannerViewModel for Koin from three scope-resolved dependencies: dorteDorRepository,
 * preferences and the package info service.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.qr.scanner.QRScannerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class QRScannerViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Lookups run in argument order, and any missing definition throws before construction.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return QRScannerViewModel(
            dorteDorRepository = scope.get(),
            preferences = scope.get(),
            packageInfoService = scope.get()
        )
    }
}
