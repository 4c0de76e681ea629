/*
 * Reports analytics events for the stories screen under the screen name stories_sv, using the
 * reportEvent method inherited from AnalyticsScreen. The two click methods build identical bundles
 * from a story's analyticsData and differ only in the event name, while onFinish sends an exit
 * event with an empty bundle.
 */
package my.beeline.hub.ui.stories.ui

import android.os.Bundle
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AnalyticsScreen
import my.beeline.hub.ui.stories.models.Story

class StoriesAnalytics(
    analyticsEventReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsEventReporter) {

    override val screenName: String = "stories_sv"

    /**
     * The currency is always the literal KZT whatever the story, while id, type, value, score,
     * position, catalog and channel id are copied straight from the story's analyticsData.
     */
    fun onStoriesClickMore(story: Story) {
        val bundle = Bundle().apply {
            putString("id", story.analyticsData.offerId)
            putString("type", story.analyticsData.productTypeGroup)
            putDouble("value", story.analyticsData.price)
            putString("currency", "KZT")
            putInt("score", story.analyticsData.blsScore)
            putInt("position", story.analyticsData.blsPosition)

            putString("catalog", story.analyticsData.catalog)
            putString("blsChannelId", story.analyticsData.blsChannelId)
        }

        reportEvent("stories_click_more", bundle)
    }

    fun onStoriesClickInteract(story: Story) {
        val bundle = Bundle().apply {
            putString("id", story.analyticsData.offerId)
            putString("type", story.analyticsData.productTypeGroup)
            putDouble("value", story.analyticsData.price)
            putString("currency", "KZT")
            putInt("score", story.analyticsData.blsScore)
            putInt("position", story.analyticsData.blsPosition)

            putString("catalog", story.analyticsData.catalog)
            putString("blsChannelId", story.analyticsData.blsChannelId)
        }

        reportEvent("stories_click_interact", bundle)
    }

    /**
     * Sends stories_exit with an empty Bundle, so no data about the current story is attached.
     */
    fun onFinish() {
        val bundle = Bundle()
        reportEvent("stories_exit", bundle)
    }
}
