/*
 * Reports header clicks to analytics. Each method builds an Event named by the matching key from
 * the key provider and passes it straight to the reporter, so renaming an event only needs a
 * change in the provider.
 */
package my.beeline.hub.feature.header.domain

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.feature.header.api.di.HeaderAnalyticsKeyProvider

class HeaderAnalytics(
    private val reporter: AnalyticsReporter,
    private val keyProvider: HeaderAnalyticsKeyProvider
) {

    fun reportAccountClick() {
        val finalEvent = Event(
            name = keyProvider.accountClick
        )
        reporter.reportEvent(finalEvent)
    }

    fun reportBonusClick() {
        val finalEvent = Event(
            name = keyProvider.bonusClick
        )
        reporter.reportEvent(finalEvent)
    }
}
