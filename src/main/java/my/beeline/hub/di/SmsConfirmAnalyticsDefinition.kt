/*
 * Builds SmsConfirmAnalytics for Koin as a function of scope and call parameters.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.SmsConfirmAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SmsConfirmAnalyticsDefinition :
    Function2<Scope, ParametersHolder, SmsConfirmAnalytics> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SmsConfirmAnalytics {
        // AnalyticsReporter is resolved from the given scope, and Koin throws when it is
        // unregistered.
        return SmsConfirmAnalytics(p1.get<AnalyticsReporter>())
    }

}
