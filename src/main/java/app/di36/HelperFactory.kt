package app.di36

import org.koin.core.parameter.ParametersHolder
import app.client.ApiHolder
import app.domain.repository.OfflineSource
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Builds an ApiHolder whose only dependency is the offline source.
 */
class HelperFactory(arity: Int) : Lambda<ApiHolder>(arity), p_2<b_2, ParametersHolder, ApiHolder> {
    override fun invoke(p1: b_2, p2: ParametersHolder): ApiHolder {
        return ApiHolder(
            p1.get<OfflineSource>(null, null)
        )
    }
}
