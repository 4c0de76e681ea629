/*
 * Reports each received deep link with its URL. It builds an Event and passes it straight to the
 * reporter, instead of going through the inherited reportEvent helper that the other classes use.
 */
package my.beeline.hub.analytics

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.analytics.model.Event

@StabilityInferred(parameters = 1)
class DeepLinkAnalytics(
    analyticsReporter: AnalyticsReporter,
) : AnalyticsScreen(analyticsReporter) {
    fun onDeepLinkReceived(url: String?) {
        analyticsReporter.reportEvent(
            Event(
                "deeplink",
                Bundle().apply {
                    // The url is stored even when null.
                    putString("url", url)
                },
            ),
        )
    }
}
