/*
 * Builds a BannerUseCase from a BannerRepository, a PermissionPromptState and Preferences, each
 * resolved from the scope by type. BannerSourceFactory creates the PermissionPromptState type, and
 * the use case receives whichever instance the scope supplies.
 */
package app.di33

import app.dashboard3.BannerUseCase
import app.dashboard3.PermissionPromptState
import my.beeline.hub.data.banner.BannerRepository
import my.beeline.hub.data.preferences.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BannerFactory: (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val repository: BannerRepository = scope.get()
        val permissionPromptState: PermissionPromptState = scope.get()
        val preferences: Preferences = scope.get()
        return BannerUseCase(repository, permissionPromptState, preferences)
    }
}
