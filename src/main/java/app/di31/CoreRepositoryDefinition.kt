/*
 * Koin definition creating the startsession SecurityProviderInstaller from the scope's
 * CrashReporter; p2 is unused, so every call builds the same way.
 */
package app.di31

import analytics6.CrashReporter
import startsession.SecurityProviderInstaller
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CoreRepositoryDefinition : Function2<Scope, ParametersHolder, SecurityProviderInstaller> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SecurityProviderInstaller {
        return SecurityProviderInstaller(
            p1.get<CrashReporter>(),
        )
    }
}
