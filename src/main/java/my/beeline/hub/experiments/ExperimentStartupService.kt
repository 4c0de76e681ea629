/*
 * Connects Experiments to Firebase-backed values during app startup; until startup() has run,
 * every lookup returns the experiment's default.
 */
package my.beeline.hub.experiments

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.AnalyticsUserDataProvider
import my.beeline.hub.startup.StartupService

class ExperimentStartupService(
    private val analyticsEventReporter: AnalyticsReporter,
    private val userDataProvider: AnalyticsUserDataProvider
) : StartupService {

    override fun startup() {
        Experiments.init(ExperimentsInteractor(analyticsEventReporter, userDataProvider))
    }

}
