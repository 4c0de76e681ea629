/*
 * Returns a new PermissionPromptState with no arguments, so it needs nothing from the scope.
 */
package app.di33

import app.dashboard3.PermissionPromptState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BannerSourceFactory: (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, parametersHolder: ParametersHolder): Any {
        return PermissionPromptState()
    }
}
