/*
 * Koin definition lambda that constructs an ApiHolder from the OfflineSource resolved in the
 * calling scope; the ParametersHolder argument is never read.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import app.client.ApiHolder
import app.domain.repository.OfflineSource
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class HelperFactory(arity: Int) : Lambda<ApiHolder>(arity), Function2<Scope, ParametersHolder, ApiHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ApiHolder {
        return ApiHolder(
            p1.get<OfflineSource>(null, null)
        )
    }
}
