/*
 * Koin definition creating a StartSessionUseCase from four scope lookups. The first and last
 * lookups take their types from the constructor parameters, and the installer is the
 * security-package SecurityProviderInstaller.
 */
package app.di31

import startsession.LocalizationCacheUpdater
import my.beeline.hub.security.SecurityProviderInstaller
import startsession.StartSessionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UseCaseDefinition : Function2<Scope, ParametersHolder, StartSessionUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): StartSessionUseCase {
        return StartSessionUseCase(
            p1.get(),
            p1.get<SecurityProviderInstaller>(),
            p1.get<LocalizationCacheUpdater>(),
            p1.get(),
        )
    }
}
