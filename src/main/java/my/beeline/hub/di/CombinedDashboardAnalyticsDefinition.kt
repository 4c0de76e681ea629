/*
 * Koin factory that builds a CombinedDashboardAnalytics from two objects resolved in the calling
 * scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.CombinedDashboardAnalytics
import my.beeline.hub.coredata.accountprefs.AccountHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CombinedDashboardAnalyticsDefinition : Function2<Scope, ParametersHolder, CombinedDashboardAnalytics> {

    /**
     * AccountHolder is passed first, then AnalyticsReporter. Injection parameters are ignored, and
     * resolution fails if either one has no definition.
     */
    override fun invoke(it: Scope, parameters: ParametersHolder): CombinedDashboardAnalytics = CombinedDashboardAnalytics(it.get<AccountHolder>(), it.get<AnalyticsReporter>())
}
