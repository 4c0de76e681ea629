/*
 * Supplies Koin with a function that builds DeepLinkAnalytics from the scope resolving it.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.DeepLinkAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeepLinkAnalyticsDefinition : Function2<Scope, ParametersHolder, DeepLinkAnalytics> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): DeepLinkAnalytics {
        // The reporter must be resolvable in that scope, otherwise Koin throws.
        return DeepLinkAnalytics(p1.get<AnalyticsReporter>())
    }

}
