/*
 * Koin factory that supplies a MessagesAnalytics backed by the scope's AnalyticsReporter.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.MessagesAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MessagesAnalyticsDefinition : Function2<Scope, ParametersHolder, MessagesAnalytics> {

    /**
     * Parameters given at injection are unused, and a missing reporter definition makes resolution
     * fail.
     */
    override fun invoke(it: Scope, parameters: ParametersHolder): MessagesAnalytics = MessagesAnalytics(it.get<AnalyticsReporter>())
}
