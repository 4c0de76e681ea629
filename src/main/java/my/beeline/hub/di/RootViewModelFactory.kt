/*
 * Builds the RootViewModel for Koin from twelve dependencies pulled out of the scope. These span
 * routing, auth, update checks, localization, deeplinks, security provider setup, analytics,
 * performance and error handling.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.feature.root.RootViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RootViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Arguments are resolved one after another in the order listed. A single unresolved type
        // throws and aborts creation of the root view model, so every listed type must be
        // registered.
        return RootViewModel(
            preferences = scope.get(),
            router = scope.get(),
            authManager = scope.get(),
            userAgent = scope.get(),
            checkUpdateRepository = scope.get(),
            localizationCacheUpdater = scope.get(),
            deeplinkHandlerResolver = scope.get(),
            deeplinkHolder = scope.get(),
            securityProviderInstaller = scope.get(),
            analyticsReporter = scope.get(),
            performanceService = scope.get(),
            errorHandler = scope.get()
        )
    }
}
