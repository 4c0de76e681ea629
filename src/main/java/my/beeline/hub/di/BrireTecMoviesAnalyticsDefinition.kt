package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.BrireTecMoviesAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for BrireTecMoviesAnalytics; fails at resolution time unless AnalyticsReporter is
 * available in this scope.
 */
class BrireTecMoviesAnalyticsDefinition : Function2<Scope, ParametersHolder, BrireTecMoviesAnalytics> {

    override fun invoke(it: Scope, parameters: ParametersHolder): BrireTecMoviesAnalytics = BrireTecMoviesAnalytics(it.get<AnalyticsReporter>())
}
