/*
 * Gives Koin a BaseErrorHandler made from the Gson and LocalizationManager it resolves from the
 * scope. Any call parameters are ignored.
 */
package my.beeline.hub.di

import com.google.gson.Gson
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.network.BaseErrorHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BaseErrorHandlerFactory : (Scope, ParametersHolder) -> BaseErrorHandler {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BaseErrorHandler {
        // The declared types tell scope.get() which definitions to look up. If either one is
        // absent, Koin fails when this factory runs.
        val gson: Gson = scope.get()
        val localizationManager: LocalizationManager = scope.get()
        return BaseErrorHandler(gson, localizationManager)
    }
}
