/*
 * Koin factory that creates a SolsaRixAddSimAnalytics from an AccountHolder and an
 * AnalyticsReporter taken from the calling scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.SolsaRixAddSimAnalytics
import my.beeline.hub.coredata.accountprefs.AccountHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SolsaRixAddSimAnalyticsDefinition : Function2<Scope, ParametersHolder, SolsaRixAddSimAnalytics> {

    /**
     * AccountHolder is passed first, matching the constructor. Injection parameters are never
     * read, and a missing definition fails resolution.
     */
    override fun invoke(it: Scope, parameters: ParametersHolder): SolsaRixAddSimAnalytics = SolsaRixAddSimAnalytics(it.get<AccountHolder>(), it.get<AnalyticsReporter>())
}
