/*
 * Creates a MyQRViewModel from the Preferences, PackageInfoService and EnvironmentPreferences in
 * the given Koin scope, with no repository injected.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.qr.myqr.MyQRViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MyQRViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * parametersHolder is ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // EnvironmentPreferences is a separate type from Preferences, so each needs its own Koin
        // definition.
        return MyQRViewModel(
            scope.get<Preferences>(),
            scope.get<PackageInfoService>(),
            scope.get<EnvironmentPreferences>()
        )
    }
}
