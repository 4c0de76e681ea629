/*
 * Koin factory that builds an FmcConstructorAnalytics from an AccountHolder and an
 * AnalyticsReporter resolved in the calling scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.FmcConstructorAnalytics
import my.beeline.hub.coredata.accountprefs.AccountHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FmcConstructorAnalyticsDefinition : Function2<Scope, ParametersHolder, FmcConstructorAnalytics> {

    /**
     * Injection parameters are ignored, and AccountHolder is passed as the first constructor
     * argument. Both must be defined for resolution to succeed.
     */
    override fun invoke(it: Scope, parameters: ParametersHolder): FmcConstructorAnalytics = FmcConstructorAnalytics(it.get<AccountHolder>(), it.get<AnalyticsReporter>())
}
