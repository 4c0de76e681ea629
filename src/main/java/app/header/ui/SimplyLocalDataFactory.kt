/*
 * Builds OnboardingAnalytics for Koin around an event reporter resolved from the scope, creating a
 * new instance per request.
 */
package app.header.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import my.beeline.hub.analytics.OnboardingAnalytics

class SimplyLocalDataFactory : Function2<Scope, ParametersHolder, OnboardingAnalytics> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OnboardingAnalytics {
        return OnboardingAnalytics(
            analyticsEventReporter = p1.get()
        )
    }
}
