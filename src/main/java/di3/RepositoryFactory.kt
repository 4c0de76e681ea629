/*
 * Koin definition that builds a B2bNotificationsFetcher with its api and preferences resolved from
 * the scope by type; parameters are unused.
 */
package di3

import app.notifications.B2bNotificationsFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryFactory : (Scope, ParametersHolder) -> B2bNotificationsFetcher {

    override fun invoke(scope: Scope, params: ParametersHolder) = B2bNotificationsFetcher(
        api = scope.get(),
        preferences = scope.get()
    )
}
