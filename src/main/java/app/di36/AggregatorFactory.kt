package app.di36

import org.koin.core.parameter.ParametersHolder
import app.domain.repository.OfflineSource
import app.integration.AppProvider
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Builds an AppProvider whose only dependency is the offline source.
 */
class AggregatorFactory(arity: Int) : Lambda<AppProvider>(arity), p_2<b_2, ParametersHolder, AppProvider> {
    override fun invoke(p1: b_2, p2: ParametersHolder): AppProvider {
        return AppProvider(
            p1.get<OfflineSource>(null, null)
        )
    }
}
