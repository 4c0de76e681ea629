/*
 * Koin factory building TransferAnalytics from a single scope-resolved dependency.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.TransferAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TransferAnalyticsFactory : Function2<Scope, ParametersHolder, TransferAnalytics> {
    /**
     * Holder is ignored, and the type is inferred.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): TransferAnalytics =
        TransferAnalytics(scope.get())
}
