/*
 * Koin factory that builds a LoginUnsupportedAnalytics whose only dependency is an
 * AnalyticsReporter.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.LoginUnsupportedAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginUnsupportedAnalyticsDefinition : Function2<Scope, ParametersHolder, LoginUnsupportedAnalytics> {

    /**
     * Resolution fails unless the scope can supply an AnalyticsReporter. Injection parameters are
     * never read.
     */
    override fun invoke(it: Scope, parameters: ParametersHolder): LoginUnsupportedAnalytics = LoginUnsupportedAnalytics(it.get<AnalyticsReporter>())
}
