package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.BrireTecAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for BrireTecAnalytics; only AnalyticsReporter is resolved, and passed parameters
 * are never read.
 */
class BrireTecAnalyticsDefinition : Function2<Scope, ParametersHolder, BrireTecAnalytics> {

    override fun invoke(it: Scope, parameters: ParametersHolder): BrireTecAnalytics = BrireTecAnalytics(it.get<AnalyticsReporter>())
}
