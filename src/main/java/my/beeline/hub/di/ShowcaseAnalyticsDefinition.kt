/*
 * Koin factory that builds a ShowcaseAnalytics from an AnalyticsReporter and Preferences resolved
 * in the calling scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.data.preferences.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShowcaseAnalyticsDefinition : Function2<Scope, ParametersHolder, ShowcaseAnalytics> {

    /**
     * The reporter is passed before Preferences. Injection parameters are ignored, and both
     * dependencies must be defined.
     */
    override fun invoke(it: Scope, parameters: ParametersHolder): ShowcaseAnalytics = ShowcaseAnalytics(it.get<AnalyticsReporter>(), it.get<Preferences>())
}
