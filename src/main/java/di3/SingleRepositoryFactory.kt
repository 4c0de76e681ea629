/*
 * Koin definition that wraps the scope's PostpaidApi in an ItemSourceAdapter; AppModule registers
 * it as a single, so one adapter is shared.
 */
package di3

import app.data.source.ItemSourceAdapter
import app.data.source.PostpaidApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SingleRepositoryFactory: (Scope, ParametersHolder) -> ItemSourceAdapter {

    override fun invoke(scope: Scope, params: ParametersHolder) = ItemSourceAdapter(
        scope.get<PostpaidApi>()
    )
}
