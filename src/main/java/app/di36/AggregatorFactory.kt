package app.di36

import aJ.a_2
import app.domain.repository.OfflineSource
import app.integration.AppProvider
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Builds an AppProvider whose only dependency is the offline source.
 */
class AggregatorFactory(arity: Int) : Lambda<AppProvider>(arity), p_2<b_2, a_2, AppProvider> {
    override fun invoke(p1: b_2, p2: a_2): AppProvider {
        return AppProvider(
            p1.get<OfflineSource>(null, null)
        )
    }
}
