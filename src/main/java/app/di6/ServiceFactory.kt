package app.di6

import app.datasource.AccountDataSource
import kotlin.jvm.internal.Lambda
import rewards2.RewardsFetcher

/**
 * Builds a RewardsFetcher backed by the AccountDataSource resolved in the scope; params are
 * ignored.
 */
class ServiceFactory(arity: Int) : Lambda<Any?>(arity), Function2<dJ.b_2, aJ.a_2, Any?> {
    override fun invoke(scope: dJ.b_2, params: aJ.a_2): Any? =
        RewardsFetcher(
            scope.a(
                AccountDataSource::class,
                null,
                null
            ) as AccountDataSource
        )
}
