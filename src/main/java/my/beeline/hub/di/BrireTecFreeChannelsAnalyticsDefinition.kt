package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.BrireTecFreeChannelsAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for BrireTecFreeChannelsAnalytics; needs an AnalyticsReporter in the scope and
 * ignores any parameters passed at injection.
 */
class BrireTecFreeChannelsAnalyticsDefinition : Function2<Scope, ParametersHolder, BrireTecFreeChannelsAnalytics> {

    override fun invoke(it: Scope, parameters: ParametersHolder): BrireTecFreeChannelsAnalytics = BrireTecFreeChannelsAnalytics(it.get<AnalyticsReporter>())
}
