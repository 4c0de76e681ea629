/*
 * Constructs a UserAgent for Koin from three values resolved from the scope.
 */
package my.beeline.hub.di

import my.beeline.hub.data.models.custom.UserAgent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserAgentFactory: (Scope, ParametersHolder) -> UserAgent {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserAgent {
        // Each argument is looked up by its constructor parameter type, and passed parameters are
        // ignored.
        return UserAgent(scope.get(), scope.get(), scope.get())
    }
}
