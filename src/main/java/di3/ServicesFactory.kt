/*
 * Koin definition that gathers six scope-resolved dependencies into
 * DorleRenViewModel.Dependencies; if any of them has no definition in the graph, Koin throws when
 * this is invoked.
 */
package di3

import app.dorleren.ui.DorleRenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServicesFactory : (Scope, ParametersHolder) -> DorleRenViewModel.Dependencies {

    override fun invoke(scope: Scope, params: ParametersHolder) = DorleRenViewModel.Dependencies(
        translator = scope.get(),
        b2bNotificationsFetcher = scope.get(),
        notificationsFetcher = scope.get(),
        preferences = scope.get(),
        mainScreenProvider = scope.get(),
        router = scope.get(),
    )
}
