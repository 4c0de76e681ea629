/*
 * Supplies Koin with a factory function producing WebViewAnalytics from the resolving scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.WebViewAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WebViewAnalyticsDefinition : Function2<Scope, ParametersHolder, WebViewAnalytics> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): WebViewAnalytics {
        // The reporter comes from that scope and must be registered there.
        return WebViewAnalytics(p1.get<AnalyticsReporter>())
    }

}
