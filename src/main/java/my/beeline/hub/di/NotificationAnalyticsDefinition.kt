/*
 * Builds NotificationAnalytics for Koin, shaped as a definition lambda, and unlike most sibling
 * definitions it needs three dependencies rather than one.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.NotificationAnalytics
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.data.preferences.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationAnalyticsDefinition :
    Function2<Scope, ParametersHolder, NotificationAnalytics> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): NotificationAnalytics {
        // AccountHolder, Preferences and AnalyticsReporter are each resolved from the same scope
        // in argument order, so any unregistered one makes Koin throw before construction.
        return NotificationAnalytics(
            p1.get<AccountHolder>(),
            p1.get<Preferences>(),
            p1.get<AnalyticsReporter>()
        )
    }

}
