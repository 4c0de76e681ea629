/*
 * Koin factory that builds an UpdateAnalytics from the AnalyticsReporter resolved in the calling
 * scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.UpdateAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateAnalyticsDefinition : Function2<Scope, ParametersHolder, UpdateAnalytics> {

    /**
     * Injection parameters are unused. The reporter must be defined, or resolution fails.
     */
    override fun invoke(it: Scope, parameters: ParametersHolder): UpdateAnalytics = UpdateAnalytics(it.get<AnalyticsReporter>())
}
