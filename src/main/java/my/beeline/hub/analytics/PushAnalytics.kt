/*
 * Reports that a push arrived by building the Event directly and passing it to analyticsReporter,
 * rather than using the inherited reportEvent helpers.
 */
package my.beeline.hub.analytics

import android.os.Bundle
import my.beeline.hub.analytics.model.Event

class PushAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {

    /**
     * page may be null; it is then stored as null under "page".
     */
    fun onPushReceived(page: String?) {
        analyticsReporter.reportEvent(
            Event(
                eventName = REPORT_EVENT,
                bundle = Bundle().apply { putString(REPORT_FIELD_PAGE, page) }
            )
        )
    }

    private companion object {
        const val REPORT_EVENT = "push"
        const val REPORT_FIELD_PAGE = "page"
    }
}
