/*
 * Koin factory that builds an OrderDialogAnalytics around the AnalyticsReporter found in the
 * calling scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.OrderDialogAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderDialogAnalyticsDefinition : Function2<Scope, ParametersHolder, OrderDialogAnalytics> {

    /**
     * Injection parameters are never read. Resolution fails if no reporter is defined.
     */
    override fun invoke(it: Scope, parameters: ParametersHolder): OrderDialogAnalytics = OrderDialogAnalytics(it.get<AnalyticsReporter>())
}
