/*
 * Koin definition that builds a NotificationsFetcher whose api is resolved from the scope by type;
 * parameters are unused.
 */
package di3

import app.notifications.NotificationsFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseFactory : (Scope, ParametersHolder) -> NotificationsFetcher {

    override fun invoke(scope: Scope, params: ParametersHolder) = NotificationsFetcher(
        api = scope.get()
    )
}
