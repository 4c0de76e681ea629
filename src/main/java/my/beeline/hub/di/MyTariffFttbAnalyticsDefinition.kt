/*
 * Koin factory that creates a MyTariffFttbAnalytics from the AnalyticsReporter resolved in the
 * calling scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.MyTariffFttbAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MyTariffFttbAnalyticsDefinition : Function2<Scope, ParametersHolder, MyTariffFttbAnalytics> {

    /**
     * Any parameters passed at injection are ignored. Only the reporter is looked up.
     */
    override fun invoke(it: Scope, parameters: ParametersHolder): MyTariffFttbAnalytics = MyTariffFttbAnalytics(it.get<AnalyticsReporter>())
}
